package postdetail

import android.view.ViewGroup

/** The content area of a past-card-add post item, into which the card content is inflated. */
class CareerInfoSource(@JvmField val container: ViewGroup)
