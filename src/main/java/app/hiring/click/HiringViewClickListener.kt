/*
 * One click listener whose action is chosen by kind, with target cast to whatever that branch
 * needs. Kind 0 sends a decline reply through a FenraBexDetailView's action, and any other kind
 * except 1 toggles a ChatRoomView's stamp panel.
 */
package app.hiring.click

import android.view.View
import app.cardimage.KeyboardHelper
import net.dorviria.R
import net.dorviria.common.ui.dialogs.CareerRangePickerDialogFragment
import net.dorviria.component.chat.ui.room.ChatRoomView
import net.dorviria.component.companyDetail.ui.hiring.FenraBexDetailView

// 1 (onClick) is from CareerRangePickerDialogFragment
class HiringViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> { (target as FenraBexDetailView).action.replyDecline() }
            1 -> { CareerRangePickerDialogFragment.requestRootFocus(target as CareerRangePickerDialogFragment, v) }
            else -> {
                with(target as ChatRoomView) {
                    actionLogger.logAction(R.string.action_log_chat_room_activity_tap_template_icon)

                    // Every tap in this branch deselects the toggle and hides the close button,
                    // whether the panel opens or closes.
                    stampToggleButton.value.isSelected =  false
                    stampCloseButton.value.visibility = View.GONE

                    // stampButton's selected flag tracks the panel state. An open panel is closed,
                    // and otherwise the keyboard is hidden before the panel is shown.
                    if (stampButton.value.isSelected) {
                        hideStampPanel()
                    } else {
                        KeyboardHelper.hide(context, messageText.value)
                        stampButton.value.isSelected = true
                        stampPanel.value.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
