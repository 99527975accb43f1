package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import app.cardimage.AppUiUtils

/**
 * Ten lazy lookups into post_detail_content_weekly_linked_users; each costs a tree search only
 * when first read, so slots that are never read are never resolved.
 */
class PostDetailWeeklyLinkedUsersPostItemViewHolder(viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(AppUiUtils.inflateView(
        viewGroup,
        R.layout.post_detail_content_weekly_linked_users,
        false
    )) {

    /**
     * Searched in this holder's own layout; findViewById returns null if the layout lacks this id.
     */
    val primaryLazyView =
        lazy { itemView.findViewById<View>(R.id.contentContainer1) }

    val secondaryLazyView =
        lazy { itemView.findViewById<View>(R.id.weekly_linked_user_list_view) }

    val headerLazyView = lazy { itemView.findViewById<View>(R.id.userProfile) }

    val bodyLazyView = lazy { itemView.findViewById<View>(R.id.ordinal_badge_text) }

    val footerLazyView =
        lazy { itemView.findViewById<View>(R.id.content_weekly_desc) }

    val sidebarLazyView = lazy { itemView.findViewById<View>(R.id.sidebar) }

    val avatarLazyView = lazy { itemView.findViewById<View>(R.id.avatarView) }

    val titleLazyView = lazy { itemView.findViewById<View>(R.id.titleTextView) }

    val subtitleLazyView = lazy { itemView.findViewById<View>(R.id.subtitleTextView) }

    val actionLazyView = lazy { itemView.findViewById<View>(R.id.actionTextView) }
}
