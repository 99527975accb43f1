/*
 * Produces one value on demand from a fixed target, chosen by kind. Depending on kind, it builds a
 * holder around a found view, inflates a layout into a ViewGroup, reads a property, or makes a
 * Calendar. Each call builds its result anew.
 */
package app.aldanor

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.cardimage.AppUiUtils
import app.feed.post2.EventPreviewRenderer
import app.feed.postitem.PostQuoteHolder
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomItem
import net.dorviria.component.myPage.ui.MyIconActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailTrendNewsPostItemViewHolder
import net.dorviria.post.ui.viewHolders.NikkeiPostItemViewHolder
import postdetail.MessageViewHolder
import java.util.Calendar

// Lazy view lookups; kind selects which target and view are resolved.
class NikkeiViewProvider(private val target: Any, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val view: View = (target as NikkeiPostItemViewHolder).itemView.findViewById(R.id.message_area)
            PostQuoteHolder(view)
        }
        // Inflates the before-link layout into target on every call and returns inflateView's
        // result unchanged.
        1 -> AppUiUtils.inflateView(target as ViewGroup, R.layout.post_item_nikkei_before_link_content, true)
        2 -> {
            val view: View = (target as PostDetailTrendNewsPostItemViewHolder).itemView.findViewById(R.id.message)
            // The cast fails with ClassCastException unless message is a TextView.
            MessageViewHolder(view as TextView)
        }
        3 -> (target as MyIconActivity).closeButton
        // Any kind not matched above, negatives included, reaches the else branch below.
        4 -> (target as EventPreviewRenderer).run { view.findViewById<ImageView>(R.id.ogp_image) }
        else -> (target as ChatRoomItem.PendingMessageItem).run { Calendar.getInstance().apply { timeInMillis = message.timestamp } }
    }
}
