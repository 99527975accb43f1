package postdetail

import android.view.ViewGroup

/** The content area of a display-card-add post item, into which the card content is inflated. */
class UpdaterViewProvider(@JvmField val rootView: ViewGroup)
