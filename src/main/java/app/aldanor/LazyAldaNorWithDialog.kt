/*
 * Resolves a view, id, property or new holder from target according to kind, with the cast
 * deferred until invoke runs. Kind 7 is the only branch that acts on its target: it posts a
 * fragment result and closes the dialog, and it returns Unit. Kinds 0 and 4 wrap a found sub-view
 * in a new holder on each call. Any kind other than 0 through 9 is treated as a
 * ProfileWebViewActivity whose identifier is returned.
 */
package app.aldanor

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.setFragmentResult
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.PostCardHolder
import postdetail.MessageViewHolder
import com.github.chuross.library.ExpandableLayout
import net.dorviria.R
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.component.chat.ui.room.viewHolders.MyMessageViewHolder
import net.dorviria.component.companyDetail.ui.CompanyDetailActivity
import net.dorviria.component.invitation.ui.InvitationPersonViewHolder
import net.dorviria.component.myPage.ui.MyPageListItemViewHolder
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailWeeklyLinkedUsersPostItemViewHolder
import net.dorviria.component.upload_card.ui.settings.SentAuthMailDialogFragment
import net.dorviria.post.ui.viewHolders.PastCardsChangedPostItemViewHolder
import net.dorviria.ui.profileWebView.ProfileWebViewActivity

/** Lazily resolves a view or value from [target], or confirms the sent-mail dialog; [kind] selects which one. */
class LazyAldaNorWithDialog(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> CompanyHeaderHolder((target as PastCardsChangedPostItemViewHolder).itemView.findViewById<View>(R.id.comment_item_area))
        1 -> (target as InvitationPersonViewHolder).itemView.findViewById<TextView>(R.id.company_name)
        // The target is a PostCardHolder, the type LazyAldaNor's kind 0 returns, so that holder
        // can be fed in here to reach its bottom border view.
        2 -> (target as PostCardHolder).view.findViewById<View>(R.id.border_bottom_upper)
        3 -> (target as CompanyDetailActivity).companyId
        4 -> MessageViewHolder((target as PostDetailWeeklyLinkedUsersPostItemViewHolder).itemView.findViewById<TextView>(R.id.message))
        5 -> (target as EditCardInfoActivity).cardId
        6 -> (target as MyPageListItemViewHolder.CareerSummary).itemView.findViewById<ExpandableLayout>(R.id.expandable_layout)
        7 -> (target as SentAuthMailDialogFragment).let {
            // The result is set before the dialog is dismissed. A listener must be registered
            // under exactly this key string to receive it. The Bundle is empty, so the listener
            // learns only that the result fired.
            it.setFragmentResult("SENT_AUTH_MAIL_DIALOG_OK_RESULT_KEY", Bundle())
            // Unlike dismiss, this variant still proceeds after the host's state has been saved,
            // accepting that the dismissal may not be kept in that saved state.
            it.dismissAllowingStateLoss()
        }

        8 -> (target as PermissionRequestFragment).deniedToastMessage
        9 -> (target as MyMessageViewHolder).itemView.findViewById<TextView>(R.id.activity_chat_room_list_message_item_my_date_text)
        else -> (target as ProfileWebViewActivity).identifier
    }
}
