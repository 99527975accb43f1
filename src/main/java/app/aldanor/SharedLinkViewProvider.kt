/*
 * Supplies, per `index`, a view, holder or `Calendar` derived from `target`, or runs `target` as a
 * function. Each branch casts `target` to its own type, so a mismatched pair throws
 * `ClassCastException`. Index 0 calls `inflateView` on the content area, index 2 creates a new
 * `PostTimeHolder`, and index 4 only performs a call. Every index outside 0 to 6 builds a
 * `Calendar` from a text chat message.
 */
package app.aldanor

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.cardimage.inflateView
import app.feed.post2.EventPreviewHolder
import app.feed.postitem.PostTimeHolder
import app.feed.postitem.PostListHolder
import postdetail.WeeklyUpdatedProfilesHolder
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomItem
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailSharedLinkPostItemViewHolder
import net.dorviria.post.ui.viewHolders.LinkedCompanyNewsViewHolder
import java.util.Calendar

class SharedLinkViewProvider(val target: Any, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            // Each invoke calls `inflateView` with the news list layout and `true` on the content
            // area, and returns whatever that call yields.
            0 -> (target as LinkedCompanyNewsViewHolder).itemView.findViewById<ViewGroup>(R.id.content_area).inflateView(R.layout.post_item_linked_company_news_list, true)
            1 -> (target as PostListHolder).listLayout.value.findViewById<TextView>(R.id.article_number_link)
            2 -> PostTimeHolder((target as PostDetailSharedLinkPostItemViewHolder).itemView.findViewById<View>(R.id.header_person_area))
            3 -> (target as WeeklyUpdatedProfilesHolder).rootView.findViewById<TextView>(R.id.updated_profiles_count_num)
            4 -> {
                (target as Function0<*>).invoke()
                // `Unit` is returned so that index 4 yields no value from the target call.
                Unit
            }
            5 -> (target as EventPreviewHolder).view.findViewById<ImageView>(R.id.ogp_image)
            6 -> (target as ProfileCardDetailViewHolder.CareerSummary).itemView.findViewById<TextView>(R.id.read_more)
            else -> {
                // Any index outside 0 to 6 comes here. The `Calendar` is set to the text message's
                // epoch millis, so it carries the message time rather than the time of the call.
                val c = Calendar.getInstance()
                (target as ChatRoomItem.TextMessageItem).message.epochMillis.let { c.timeInMillis = it }
                c
            }
        }
    }
}
