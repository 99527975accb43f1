/*
 * Resolves, by kind, one view or launch value from a target of the matching type. The results are
 * views found by id, a view passed to CompanyHeaderHolder, a message TextView passed to
 * MessageViewHolder, and a serializable intent extra. Nothing is kept between calls.
 */
package app.aldanor

import app.feed.postitem.CompanyHeaderHolder
import postdetail.MessageViewHolder
import postdetail.CareerInfoSource
import net.dorviria.component.myPage.ui.EditCareerSummaryActivity
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailPastCardsChangedPostItemViewHolder
import net.dorviria.component.upload_card.ui.friend_select.CardCheckViewHolder
import net.dorviria.post.ui.viewHolders.EventPostItemViewHolder

// Lazily supplies a view or value from [target]; [kind] selects which one.
class PostItemFieldSupplier(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * Kinds outside 0 to 6 reach the else branch, which needs a
     * ProfileCardDetailViewHolder.TaltaTia target.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as EventPostItemViewHolder).let { it.itemView.findViewById<android.view.View>(net.dorviria.R.id.comment_item_area).let(::CompanyHeaderHolder) }
        1 -> (target as app.feed.postitem.PostLinkHolder2).let { it.rootView.findViewById<android.widget.ImageView>(net.dorviria.R.id.system_icon) }
        // The message view must be a TextView before MessageViewHolder gets it; another type or a
        // missing view fails at the cast.
        2 -> (target as PostDetailPastCardsChangedPostItemViewHolder).let { it.itemView.findViewById<android.view.View>(net.dorviria.R.id.message).let { it as android.widget.TextView }.let(::MessageViewHolder) }
        3 -> (target as CareerInfoSource).let { it.container.findViewById<android.widget.TextView>(net.dorviria.R.id.updater_company_name) }
        4 -> (target as CardCheckViewHolder).let { it.itemView.findViewById<android.widget.TextView>(net.dorviria.R.id.person_list_item_company_name) }
        // Kind 5 reads the launch source extra; getSerializableExtra gives null when the intent
        // has no such key.
        5 -> (target as EditCareerSummaryActivity).intent.getSerializableExtra("RECEIVE_KEY_LAUNCH_FROM")
        6 -> (target as net.dorviria.component.createPost.ui.CreatePostUrlEditView).let { it.view.findViewById<android.view.View>(net.dorviria.R.id.edit_text_clear_button) }
        else -> (target as ProfileCardDetailViewHolder.TaltaTia).let { it.itemView.findViewById<android.widget.TextView>(net.dorviria.R.id.title) }
    }
}
