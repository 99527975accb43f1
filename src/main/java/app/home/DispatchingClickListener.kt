/*
 * A click listener in which kind chooses the action and the type that target is cast to. The
 * actions open followed-person or followed-company lists, hide the keyboard, forward attach or
 * close clicks to an activity, or send a chat room's previewed stamp.
 */
package app.home

import android.view.View
import app.cardimage.KeyboardHelper
import net.dorviria.component.chat.ui.room.ChatRoomPresenter
import net.dorviria.component.label.ui.attach.SolroRiaAttachActivity
import net.dorviria.component.myPage.ui.exchangeCard.OnlineExchangedPersonViewActivity

class DispatchingClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind outside 0 to 4 treats target as OnlineExchangedPersonViewActivity.
        when (kind) {
            // Kinds 0 and 4 use the same FeedSubscriptionManager target but open different lists,
            // people for 0 and companies for 4.
            0 -> (target as FeedSubscriptionManager).actions.openFeedFollowingPersonList()
            4 -> (target as FeedSubscriptionManager).actions.openFeedFollowingCompanyList()
            1 -> {
                val targetView = target as View
                val context = targetView.context
                // The keyboard is hidden using target's own context and view, not the view that
                // was clicked.
                KeyboardHelper.hideKeyboard(context, targetView)
            }
            2 -> SolroRiaAttachActivity.onAttachClicked(target as SolroRiaAttachActivity, view)
            3 -> {
                val presenter = target as ChatRoomPresenter
                val stamp = presenter.stampPreviewSubject.value
                // If no stamp is being previewed, the click does nothing.
                if (stamp != null) {
                    val code = stamp.code
                    // The stamp goes to the presenter's roomId as it is when the click happens.
                    ChatRoomPresenter.sendStamp(presenter, presenter.roomId, code)
                }
            }
            else -> OnlineExchangedPersonViewActivity.onCloseClicked(target as OnlineExchangedPersonViewActivity, view)
        }
    }
}
