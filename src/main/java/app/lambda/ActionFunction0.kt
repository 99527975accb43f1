/*
 * Runs one of several unrelated no-argument actions picked by an integer code, casting the
 * captured object to the type that action needs. Some branches return a value read from that
 * object, such as an id, a view or a context, while others log an event, start a screen or send a
 * channel message and return Unit.
 */
package app.lambda

import app.actionlog.CloseNotAuthorizedError
import app.actionlog.QuaternaryEvent
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.cardimage.AppUiUtils
import kotlinx.coroutines.launch
import net.dorviria.component.main.ui.prinodor.sp.AccountLinkForSpViewModel
import net.dorviria.component.main.ui.prinodor.sp.AccountLinkForSpAction
import net.dorviria.component.main.ui.main.company.CompanyListItemViewHolder
import net.dorviria.component.myPage.ui.taltaTia.TaltaTiaOptionFragment
import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdViewModel
import net.dorviria.component.myPage.ui.settings.setUserId.resign.ResignActivity
import net.dorviria.component.myPage.ui.settings.setUserId.draveNor.ResignConformActivity
import net.dorviria.component.personDetail.ui.solreza.MutualAcquaintanceListDialogFragment
import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity
import postdetail.LayoutHolder

/**
 * Runs one of several no-argument actions, chosen by [`$action`], on the captured [`$context`].
 */
class ActionFunction0(@JvmField val `$context`: Any, @JvmField val `$action`: Int) : () -> Any? {
    /**
     * Each branch casts the captured object, so a code paired with the wrong type throws
     * ClassCastException; code 1 and any unlisted code fall through to the last branch.
     */
    override fun invoke(): Any? = when(`$action`) {
        0 -> {
            (`$context` as SetUserIdViewModel).finish(true)
            Unit
        }
        2 -> (`$context` as MutualAcquaintanceListDialogFragment).personId
        3 -> (`$context` as ResignConformActivity).let {
            it.actionLogger.log(QuaternaryEvent)
            // The `!!` throws NullPointerException if the current intent lacks this extra;
            // otherwise the address is forwarded unchanged to the next screen.
            val loginMailAddress = it.intent.getStringExtra("RECEIVE_KEY_LOGIN_MAIL_ADDRESS")!!
            val intent = Intent(it, ResignActivity::class.java)
            intent.putExtra("RECEIVE_KEY_LOGIN_MAIL_ADDRESS", loginMailAddress)
            it.startActivity(intent)
        }
        4 -> (`$context` as LayoutHolder).let {
            AppUiUtils.inflateView(
                it.containerView,
                net.dorviria.R.layout.post_detail_part_content_card_update,
                true
            )
        }
        5 -> (`$context` as SharedFriendCardDetailActivity).personId
        6 -> (`$context` as View).let {
            it.context
        }
        7 -> (`$context` as TaltaTiaOptionFragment).taltaTiaMenu
        // The event is logged synchronously before the coroutine is launched, so the log entry
        // always precedes the Cancel send.
        8 -> (`$context` as AccountLinkForSpViewModel).let {
            it.actionLogger.log(CloseNotAuthorizedError)
            // send is a suspend call, so it runs in a coroutine on viewModelScope rather than on
            // the caller's thread.
            it.viewModelScope.launch {
              it.actionChannel.send(AccountLinkForSpAction.Cancel)
            }
            // Unit is returned instead of the Job from launch, so callers cannot wait for or
            // cancel the send.
            Unit
        }
        else -> (`$context` as CompanyListItemViewHolder.Item).let {
          // Null is returned when the item view has no child with this id.
          it.itemView.findViewById<TextView>(net.dorviria.R.id.message)
        }
    }
}
