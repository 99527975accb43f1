package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import net.dorviria.R

/**
 * Each lookup is cached after the first read, so rebinding the same holder does not search the
 * view tree again.
 */
class UserPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    val header by lazy { itemView.findViewById<View>(R.id.header) }
    val avatar by lazy { itemView.findViewById<View>(R.id.avatar) }
    val name by lazy { itemView.findViewById<View>(R.id.name) }
    val company by lazy { itemView.findViewById<View>(R.id.company) }

    val body by lazy { itemView.findViewById<View>(R.id.body) }

    val footer by lazy { itemView.findViewById<View>(R.id.footer) }
}
