package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import net.dorviria.R

/**
 * profileList reads R.id.profile_list, so the layout must keep that id.
 */
class WeeklyUpdatedProfilesPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    val header by lazy { itemView.findViewById<View>(R.id.header) }
    val profileList by lazy { itemView.findViewById<View>(R.id.profile_list) }
    val footer by lazy { itemView.findViewById<View>(R.id.footer) }
}
