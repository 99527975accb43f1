/*
 * Turns a target object into a view, a holder or a `Calendar` each time it is invoked, with
 * `index` choosing the cast type and the element read. Indexes 0 to 5 look up an element by id
 * under the target's root view, and index 2 wraps the message text in a new `MessageViewHolder`.
 * Every other index converts an image chat message's epoch millis into a `Calendar`.
 */
package app.aldanor

import android.widget.LinearLayout
import android.widget.TextView
import app.feed.post2.EventPreviewHolder
import app.feed.postitem.NikkeiArticleHolder
import postdetail.MessageViewHolder
import postdetail.WeeklyUpdatedProfilesHolder
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomItem
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailSharedLinkPostItemViewHolder
import net.dorviria.post.ui.viewHolders.LinkedCompanyNewsViewHolder
import java.util.Calendar

/**
 * `target` must have the type the chosen branch casts to, or invoke throws `ClassCastException`.
 * The result is typed `Any?` because the branches return unrelated types.
 */
class ArticleViewProvider(val target: Any, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> (target as LinkedCompanyNewsViewHolder).itemView.findViewById<LinearLayout>(R.id.item_list)
            1 -> (target as NikkeiArticleHolder).rootView.findViewById<TextView>(R.id.article_title)
            // A new `MessageViewHolder` is created on each call around the message `TextView` of
            // the shared-link item.
            2 -> MessageViewHolder((target as PostDetailSharedLinkPostItemViewHolder).itemView.findViewById<TextView>(R.id.message))
            3 -> (target as WeeklyUpdatedProfilesHolder).rootView.findViewById<LinearLayout>(R.id.updated_profile_elements)
            4 -> (target as EventPreviewHolder).view.findViewById<TextView>(R.id.ogp_title)
            5 -> (target as ProfileCardDetailViewHolder.NordaTorViewHolder).itemView.findViewById<TextView>(R.id.school)
            else -> {
                // Reached by every index other than 0 to 5, negatives included. The fresh
                // `Calendar` is reset to the image message's epoch millis, so it reports the
                // message time rather than the moment of the call.
                val c = Calendar.getInstance()
                (target as ChatRoomItem.ImageMessageItem).message.epochMillis.let { c.timeInMillis = it }
                c
            }
        }
    }
}
