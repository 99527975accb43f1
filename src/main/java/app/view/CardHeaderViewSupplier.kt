/*
 * Maps a numeric kind to one lookup on the given target: a field of a fragment or activity, a view
 * found by id, or a holder wrapped around such a view. Each invoke repeats the lookup, so nothing
 * is cached.
 */
package app.view

import android.widget.TextView
import app.feed.postitem.PostTimeHolder
import net.dorviria.R
import net.dorviria.component.chat.ui.members.ChatMembersActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCareerSummaryPostItemViewHolder
import net.dorviria.post.ui.options.MyCommentOptionFragment
import net.dorviria.post.ui.viewHolders.CardUpdatePostItemViewHolder
import postdetail.LayoutHolder
import postdetail.MessageViewHolder

/**
 * The target's runtime type must match the cast its kind picks, or invoke throws
 * ClassCastException; any kind outside 0 to 3 is cast to ChatMembersActivity.
 */
class CardHeaderViewSupplier(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return (target as MyCommentOptionFragment).commentMessage
            1 -> return PostTimeHolder((target as CardUpdatePostItemViewHolder).itemView.findViewById(R.id.header_person_area))
            2 -> return MessageViewHolder((target as PostDetailCareerSummaryPostItemViewHolder).itemView.findViewById(R.id.message))
            3 -> return (target as LayoutHolder).containerView.findViewById<TextView>(R.id.update_address)
            else -> return (target as ChatMembersActivity).leftButton
        }
    }
}
