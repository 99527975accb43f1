/*
 * Returns, by selector, a child view, a new holder wrapped around one, a dialog dismissal or a
 * store's value, each from a target cast to the type that branch needs. A target of the wrong type
 * throws ClassCastException. The dismissal branch and unknown selectors both return Unit.
 */
package app.binding

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.feed.postitem.ContentAreaHolder
import app.feed.postitem.PostMetaHolder
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.component.cytatia.qrcode.PririVexDialogFragment
import net.dorviria.component.main.ui.main.contact.SharedContactViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailNikkeiPostItemViewHolder
import net.dorviria.post.ui.viewHolders.NordaTorPostItemViewHolder
import postdetail.MessageViewHolder
import postdetail.NikkeiLazyWrapper
import app.user.UserStatusStore

class PostDetailViewFunction(val target: Any, val selector: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any selector outside 0..6 gives Unit.
        return when (selector) {
            0 -> (target as SharedContactViewHolder.SharedPerson).itemView.findViewById<TextView>(R.id.sticky)
            1 -> {
                // Declaring the group as a non-null ViewGroup makes a missing content_area fail at
                // this assignment rather than inside ContentAreaHolder.
                val group: ViewGroup = (target as NordaTorPostItemViewHolder).itemView.findViewById(R.id.content_area)
                ContentAreaHolder(group)
            }

            2 -> (target as PostMetaHolder).rootView.findViewById<CircleImageView>(R.id.period_icon)
            3 -> {
                val holder = target as PostDetailNikkeiPostItemViewHolder
                // The same rule holds here: an absent message view throws before MessageViewHolder
                // is created.
                val view: TextView = holder.itemView.findViewById(R.id.message)
                MessageViewHolder(view)
            }

            4 -> (target as NikkeiLazyWrapper).lazyView.value.findViewById<LinearLayout>(R.id.article_list)
            5 -> {
                (target as PririVexDialogFragment).dismiss()
                Unit
            }

            // Returns whatever value the store holds at the moment invoke runs.
            6 -> (target as UserStatusStore).value
            else -> Unit
        }
    }
}
