/*
 * Supplies, per kind, one element drawn from a target of the type that kind expects. Eleven
 * explicit kinds and a fallback cover both view holders and activities. Nothing is stored between
 * calls, so each invoke casts and looks up again, and kind 1 builds a fresh CompanyHeaderHolder.
 */
package app.ui.aldanor

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.common.ui.mention.MentionCandidateViewHolder
import net.dorviria.component.chat.ui.room.viewHolders.MyUnknownContentTypeViewHolder
import net.dorviria.component.companyDetail.ui.CompanyDetailColleaguesHeaderViewHolder
import net.dorviria.component.invitation.ui.InvitationPersonViewHolder
import net.dorviria.component.myPage.ui.MyPageListItemViewHolder
import net.dorviria.component.onair.ui.EventDetailActivity
import net.dorviria.component.personDetail.ui.conenctedColleagues.ConnectedColleaguesActivity
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailWeeklyLinkedUsersPostItemViewHolder
import net.dorviria.post.ui.viewHolders.PostSharePostItemViewHolder
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.PostLinkHolder

/**
 * Lazily looks up a view (or builds a holder around one) for [target]; [kind] selects which.
 */
class UserIconAldaNor(val target: Any, val kind: Int) : () -> Any? {
    /**
     * Results are typed Any? because the branches return different things; kind 5, for instance,
     * reads the activity's personId rather than a view. Values outside 0 to 10, such as 11, treat
     * the target as MyUnknownContentTypeViewHolder.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> (target as LazyUserListItemViews).itemView.findViewById<CircleImageView>(R.id.user_icon)
        1 -> {
            // The comment_item_area view is wrapped as a company header. The non-null View
            // declaration makes a missing id throw NullPointerException before the holder is
            // built.
            val view: View = (target as PostSharePostItemViewHolder).itemView.findViewById(R.id.comment_item_area)
            CompanyHeaderHolder(view)
        }
        2 -> (target as InvitationPersonViewHolder).itemView.findViewById<TextView>(R.id.alert)
        3 -> (target as PostLinkHolder).itemView.findViewById<RoundedImageView>(R.id.linkImageView)
        4 -> (target as CompanyDetailColleaguesHeaderViewHolder).itemView.findViewById<TextView>(R.id.other_colleagues)
        5 -> (target as ConnectedColleaguesActivity).personId
        6 -> (target as PostDetailWeeklyLinkedUsersPostItemViewHolder).itemView.findViewById<TextView>(R.id.new_friends_title)
        7 -> (target as EditCardInfoActivity).careerFromEditText
        8 -> (target as EventDetailActivity).partInfoView
        9 -> (target as MyPageListItemViewHolder.NordaTor).itemView.findViewById<ImageView>(R.id.option_icon)
        // findViewById returns null when user_name is absent from the item, and that null is
        // passed on to the caller unchanged.
        10 -> (target as MentionCandidateViewHolder).itemView.findViewById<TextView>(R.id.user_name)
        else -> (target as MyUnknownContentTypeViewHolder).itemView.findViewById<LinearLayout>(R.id.read_person_area)
    }
}
