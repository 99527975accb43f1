/*
 * Returns, for a numeric kind, a menu list, a quote or career-summary holder built around a found
 * view, a TextView or ImageView from a layout, or a room flag. Two kinds act instead of reading:
 * kind 2 invokes the target as a function and drops its result, and the fallback clears the realm
 * entity of a RealmPersonList; both return Unit.
 */
package app.view

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.feed.postitem.PostQuoteHolder
import app.search2.RealmPersonList
import kotlin.Unit
import net.dorviria.R
import net.dorviria.component.chat.ui.members.ChatMembersActivity
import net.dorviria.component.onboarding.ui.OcrConfirmPresenter
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCareerSummaryPostItemViewHolder
import net.dorviria.post.ui.options.MyCommentOptionFragment
import net.dorviria.post.ui.viewHolders.CardUpdatePostItemViewHolder
import postdetail.LayoutHolder
import app.feed.postitem.CareerSummaryHolder

class ContentViewSupplier(private val target: Any, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as MyCommentOptionFragment).optionMenus
            1 -> PostQuoteHolder((target as CardUpdatePostItemViewHolder).itemView.findViewById(R.id.message_area))
            2 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            // The found content area is cast to ViewGroup before wrapping, so a view of another
            // type there throws ClassCastException.
            3 -> CareerSummaryHolder((target as PostDetailCareerSummaryPostItemViewHolder).itemView.findViewById(R.id.content_area) as ViewGroup)
            4 -> (target as LayoutHolder).containerView.findViewById<TextView>(R.id.update_department)
            5 -> (target as ChatMembersActivity).isGroupRoom
            6 -> (target as OcrConfirmPresenter).mailContainer.findViewById<ImageView>(R.id.part_ocr_confirm_edit_text_navi_icon)
            else -> {
                (target as RealmPersonList).realmEntity = null
                Unit
            }
        }
    }
}
