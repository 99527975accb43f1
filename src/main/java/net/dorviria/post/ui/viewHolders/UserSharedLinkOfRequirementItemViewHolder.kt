package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import net.dorviria.R

/**
 * The views are typed as plain View, so callers cast them before using type-specific setters.
 */
class UserSharedLinkOfRequirementItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    val header by lazy { itemView.findViewById<View>(R.id.header) }
    val body by lazy { itemView.findViewById<View>(R.id.body) }
    val link by lazy { itemView.findViewById<View>(R.id.link) }

    val footer by lazy { itemView.findViewById<View>(R.id.footer) }
}
