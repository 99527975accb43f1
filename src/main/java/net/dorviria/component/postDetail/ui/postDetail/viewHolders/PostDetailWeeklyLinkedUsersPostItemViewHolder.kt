/*
 * Holds the views of a weekly linked-users row, inflated from
 * post_detail_content_weekly_linked_users. It keeps ten lazy view lookups and ten typed parts.
 * Nine parts come from invoking a supplier built from this holder and a number, and the all-list
 * button comes from a direct lookup. Every value is computed once on first read and kept for the
 * holder's life, so rebinding a recycled holder reuses the same views.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import app.cardimage.AppUiUtils
import android.widget.LinearLayout
import android.widget.TextView
import app.aldanor.LazyAldaNor
import app.aldanor.LazyAldaNorWithDialog
import app.feed.postitem.PostTagsHolder
import app.ui.aldanor.CardImageAldaNor
import app.ui.aldanor.ContentAldaNor
import app.ui.aldanor.DepartmentAldaNor
import app.ui.aldanor.ProfileAldaNor
import app.ui.aldanor.ResourceSupplier
import app.ui.aldanor.TitleAldaNor
import app.ui.aldanor.UserIconAldaNor
import postdetail.MessageViewHolder

class PostDetailWeeklyLinkedUsersPostItemViewHolder(viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(AppUiUtils.inflateView(
        viewGroup,
        R.layout.post_detail_content_weekly_linked_users,
        false
    )) {

    val primaryLazyView =
        lazy { itemView.findViewById<View>(R.id.contentContainer1) }

    /**
     * Lookups run only on first read; an id absent from this layout leaves the lazy holding null.
     */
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

    // The parts PostDetailAdapter binds, each built on first read.
    val header: PostTagsHolder by lazy { LazyAldaNor(this, 4)() as PostTagsHolder }
    val meta: MessageViewHolder by lazy { LazyAldaNorWithDialog(this, 4)() as MessageViewHolder }
    /**
     * Each count and title part is cast to TextView on first read; a supplier returning another
     * view type throws there.
     */
    val newUserCountView: TextView by lazy { ContentAldaNor(this, 4)() as TextView }
    val totalUserCountView: TextView by lazy { DepartmentAldaNor(this, 4)() as TextView }
    /**
     * Both containers must be LinearLayout results, or the first read fails the cast.
     */
    val linkedUsersContainer: LinearLayout by lazy { TitleAldaNor(this, 4)() as LinearLayout }
    val friendsContainer: LinearLayout by lazy { CardImageAldaNor(this, 4)() as LinearLayout }
    val titleView: TextView by lazy { ProfileAldaNor(this, 5)() as TextView }
    val friendsTitleView: TextView by lazy { UserIconAldaNor(this, 6)() as TextView }
    val numberView: TextView by lazy { ResourceSupplier(this, 6)() as TextView }
    /**
     * Looked up by id on first read, like the view lookups above, and kept for later reads.
     */
    val checkAllButton: View by lazy { itemView.findViewById<View>(R.id.all_list_button) }
}
