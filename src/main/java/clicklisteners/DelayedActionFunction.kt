package clicklisteners

import androidx.activity.OnBackPressedCallback
import net.dorviria.component.chat.ui.room.ChatRoomPresenter
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity

/**
 * For kind 0 this returns the result of closing the received-card screen on back. Every other kind returns Unit.
 */
class DelayedActionFunction(val value: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> (value as WelrerioVirtualCardReceivedActivity).close()
            else -> {
                // In this branch the roles swap: argument holds the presenter and value holds the
                // string.
                val presenter = argument as ChatRoomPresenter
                presenter.markThumbsUpAnimationDoneUseCase.subscribe(value as String)
                Unit
            }
        }
    }
}
