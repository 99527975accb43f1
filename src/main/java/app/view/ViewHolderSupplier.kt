/*
 * Maps a numeric kind to one value from the target: a comment id, a title or time holder built
 * around a found view, a TextView looked up by id in a layout, a plain View or a settings view, or
 * the activity's recyclerView field. Any kind other than 0 to 5 reads the disabled-state TextView
 * from a SyncSettingView.
 */
package app.view

import android.view.View
import android.widget.TextView
import app.feed.postitem.TitleTextHolder
import app.feed.postitem.PostTimeHolder
import net.dorviria.R
import net.dorviria.component.chat.ui.members.ChatMembersActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCareerSummaryPostItemViewHolder
import net.dorviria.post.ui.options.MyCommentOptionFragment
import net.dorviria.post.ui.viewHolders.CardUpdatePostItemViewHolder
import net.dorviria.ui.settings.contactsSync.SyncSettingView
import postdetail.LayoutHolder

class ViewHolderSupplier(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return (target as MyCommentOptionFragment).commentId
            1 -> return TitleTextHolder((target as CardUpdatePostItemViewHolder).itemView.findViewById(R.id.sub_message))
            2 -> return PostTimeHolder((target as PostDetailCareerSummaryPostItemViewHolder).itemView.findViewById(R.id.header_person_area))
            3 -> return (target as LayoutHolder).containerView.findViewById<TextView>(R.id.update_postal_code)
            // Kind 4 searches the target View itself for the sticky TextView, with no holder in
            // between.
            4 -> return (target as View).findViewById<TextView>(R.id.sticky)
            5 -> return (target as ChatMembersActivity).recyclerView
            else -> return (target as SyncSettingView).view.findViewById<TextView>(R.id.contacts_sync_setting_item_disabled)
        }
    }
}
