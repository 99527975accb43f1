package postdetail

import android.view.ViewGroup

/** The content area of a current-sub-card-add post item, into which the card content is inflated. */
class CardViewProvider(@JvmField val container: ViewGroup)
