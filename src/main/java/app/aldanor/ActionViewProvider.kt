/*
 * Resolves one object from `target` each time it is invoked, with `index` choosing both the type
 * `target` is cast to and what is read from it. Most indexes find a view by id under a view
 * holder's root. Two indexes read an activity property, and one wraps the found view in a new
 * `PostCardHolder`. Every other index turns a chat file message's time into a `Calendar`. Nothing
 * is cached, so every call repeats the lookup.
 */
package app.aldanor

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.feed.post2.EventPreviewHolder
import app.feed.postitem.NikkeiArticleHolder
import app.feed.postitem.PostCardHolder
import com.google.android.material.button.MaterialButton
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomItem
import net.dorviria.component.main.ui.migrate.DBReConstructingActivity
import net.dorviria.component.myPage.ui.MyIconActivity
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailSharedLinkPostItemViewHolder
import net.dorviria.post.ui.viewHolders.LoadingFooterViewHolder
import java.util.Calendar

/**
 * The caller must pair each index with the matching `target` type, or the cast throws
 * `ClassCastException`. `findViewById` yields null when the id is missing from that view tree.
 */
class ActionViewProvider(val target: Any, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> (target as LoadingFooterViewHolder).itemView.findViewById<ProgressBar>(R.id.progress_bar)
            1 -> (target as NikkeiArticleHolder).rootView.findViewById<MaterialButton>(R.id.share_article_button)
            2 -> (target as DBReConstructingActivity).message1
            // A new `PostCardHolder` is built around the reactions area on every call, so two
            // calls never return the same wrapper.
            3 -> PostCardHolder((target as PostDetailSharedLinkPostItemViewHolder).itemView.findViewById<View>(R.id.reactions_area))
            4 -> (target as MyIconActivity).cameraRollButton
            5 -> (target as EventPreviewHolder).view.findViewById<View>(R.id.ogp_hiring_label)
            6 -> (target as ProfileCardDetailViewHolder.NordaTorViewHolder).itemView.findViewById<TextView>(R.id.faculty)
            else -> {
                // Any index outside 0 to 6, negatives included, lands here. The `Calendar` starts
                // at the current time, and its time is then replaced by the message's epoch
                // millis, so the result holds the message time rather than now.
                val c = Calendar.getInstance()
                (target as ChatRoomItem.FileMessageItem).message.epochMillis.let { c.timeInMillis = it }
                c
            }
        }
    }
}
