/*
 * Selects by integer one lookup or action on a target cast to the type that branch expects. Some
 * branches find child views or build post holders. The account-select branch logs a close event
 * and finishes the activity, and the QR branch logs an action and opens the code reader.
 * Side-effect branches return Unit, the same as unknown selectors, so callers cannot tell them
 * apart by result.
 */
package app.binding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import app.actionlog.AccountSelectCloseLog
import app.cardimage.AppUiUtils
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.PostAuthorHolder
import app.feed.postitem.PostMetaHolder
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.component.cytatia.qrcode.PririVexDialogFragment
import net.dorviria.component.chat.ui.hiring.HiringRequirementsWebViewActivity
import net.dorviria.component.main.ui.main.contact.SharedContactViewHolder
import net.dorviria.component.myPage.ui.settings.setUserId.accountSelect.AccountSelectActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailNikkeiPostItemViewHolder
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.post.ui.viewHolders.NordaTorPostItemViewHolder

class NikkeiViewFunction(val target: Any, val selector: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any selector outside 0..7 gives Unit.
        return when (selector) {
            0 -> (target as SharedContactViewHolder.SharedPerson).itemView.findViewById<CircleImageView>(R.id.user_icon)
            1 -> {
                val activity = target as AccountSelectActivity
                activity.actionLogger.logEvent(AccountSelectCloseLog)
                // Logging comes before finish, so the close event is recorded before the activity
                // is asked to close.
                activity.finish()
                Unit
            }

            2 -> {
                val view: View = (target as NordaTorPostItemViewHolder).itemView.findViewById(R.id.message_area)
                PostQuoteHolder(view)
            }

            3 -> (target as PostAuthorHolder).view.findViewById<ImageView>(R.id.menu_button)
            4 -> {
                val holder = target as PostDetailNikkeiPostItemViewHolder
                val view: View = holder.itemView.findViewById(R.id.header_nikkei_area)
                PostMetaHolder(view)
            }

            // Here the target is a parent ViewGroup rather than a holder, and the after-link
            // layout is inflated into it. The value returned is whatever AppUiUtils.inflateView
            // yields.
            5 -> AppUiUtils.inflateView(target as ViewGroup, R.layout.post_detail_content_nikkei_after_link, true)
            6 -> {
                val fragment = target as PririVexDialogFragment
                // The action is logged before the code reader is shown.
                fragment.actionLogger.log(ActionId(142001001))
                fragment.showQrCodeReader()
                Unit
            }

            // The toolbar is looked up in the activity's own content rather than in an item view.
            // Null is returned if tool_bar is absent.
            7 -> (target as HiringRequirementsWebViewActivity).findViewById<Toolbar>(R.id.tool_bar)
            else -> Unit
        }
    }
}
