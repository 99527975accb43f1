package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R

/**
 * Uses the default post_item_frame layout. message_container is also looked up by
 * CompetitorAndJoinedNewsViewHolder, which types it as LinearLayout.
 */
class CompanySharedLinkOfRequirementItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val userActionButtonView = LazyFactory.create { itemView.findViewById<View>(R.id.user_action_button) }
    @JvmField val messageContainerView = LazyFactory.create { itemView.findViewById<View>(R.id.message_container) }
    @JvmField val careerPageView = LazyFactory.create { itemView.findViewById<View>(R.id.career_page) }
    @JvmField val careerBasicView = LazyFactory.create { itemView.findViewById<View>(R.id.career_basic) }
}
