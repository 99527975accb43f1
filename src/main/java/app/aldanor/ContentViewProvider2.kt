/*
 * Picks, by `index`, what to fetch from `target`: a child view found by id, an activity field, a
 * new `PostLinkHolder`, or a `Calendar` for a system chat message. Each branch casts `target` to
 * its own type and throws `ClassCastException` on a mismatch. Every call repeats the lookup and
 * nothing is kept between calls.
 */
package app.aldanor

import android.view.ViewGroup
import android.widget.TextView
import app.feed.post2.EventPreviewHolder
import app.feed.postitem.NikkeiArticleHolder
import app.feed.postitem.PostLinkHolder
import net.dorviria.R
import net.dorviria.common.ui.activities.ScaleCardImageActivity
import net.dorviria.component.chat.ui.room.ChatRoomItem
import net.dorviria.component.main.ui.migrate.DBReConstructingActivity
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailSharedLinkPostItemViewHolder
import net.dorviria.post.ui.viewHolders.LinkedCompanyNewsViewHolder
import java.util.Calendar

class ContentViewProvider2(val target: Any, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> (target as LinkedCompanyNewsViewHolder).itemView.findViewById<TextView>(R.id.more)
            1 -> (target as NikkeiArticleHolder).rootView.findViewById<TextView>(R.id.published_at)
            // This index returns the activity's current value of `isDBEncryptionChanged` at the
            // moment of the call, not a view.
            2 -> (target as DBReConstructingActivity).isDBEncryptionChanged
            // The content area is found as a `ViewGroup` and wrapped in a new `PostLinkHolder` on
            // each invoke.
            3 -> PostLinkHolder((target as PostDetailSharedLinkPostItemViewHolder).itemView.findViewById<ViewGroup>(R.id.content_area))
            // This reads the `ScaleCardImageActivity` property directly instead of searching a
            // view tree.
            4 -> (target as ScaleCardImageActivity).backCardImage
            5 -> (target as EventPreviewHolder).view.findViewById<TextView>(R.id.ogp_site_name)
            6 -> (target as ProfileCardDetailViewHolder.NordaTorViewHolder).itemView.findViewById<TextView>(R.id.period)
            else -> {
                // Any index outside 0 to 6 ends here. The `Calendar` is set to the system
                // message's epoch millis, so for example a value of 0 yields the epoch start
                // instead of the current time.
                val c = Calendar.getInstance()
                (target as ChatRoomItem.SystemMessageItem).message.epochMillis.let { c.timeInMillis = it }
                c
            }
        }
    }
}
