package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import net.dorviria.R

/**
 * userList is a plain View, so callers must cast it to use ViewGroup members.
 */
class WeeklyLinkedUsersPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    val header by lazy { itemView.findViewById<View>(R.id.header) }
    val userList by lazy { itemView.findViewById<View>(R.id.userList) }
    val footer by lazy { itemView.findViewById<View>(R.id.footer) }
}
