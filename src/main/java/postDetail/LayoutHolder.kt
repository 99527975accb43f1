package postdetail

import android.view.ViewGroup

/** The content area of a card-update post item; its part views are looked up beneath it. */
class LayoutHolder(@JvmField val containerView: ViewGroup)
