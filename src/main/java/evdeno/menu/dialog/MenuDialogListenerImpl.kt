/*
 * Turns card menu choices into changes to the shared view model's state. Both menu options go
 * through showCardUpdateConfirm, which replaces the dialog with the matching update-order
 * confirmation. Dismissal emits DISMISS_UPDATE_ORDER from a coroutine and then clears both the
 * dialog and the progress flag.
 */
package evdeno.menu.dialog

import androidx.lifecycle.viewModelScope
import cardmenu.MenuDialogListener
import kotlinx.coroutines.launch
import net.dorviria.component.personDetail.ui.evdeNo.menu.SharedEvdeNoMenuViewModel
import net.dorviria.component.personDetail.ui.evdeNo.menu.SharedEvdeNoMenuViewState

class MenuDialogListenerImpl(private val viewModel: SharedEvdeNoMenuViewModel) : MenuDialogListener {

    override fun onSelectSetAsMainCard() = showCardUpdateConfirm(true)

    override fun onSelectSetAsSubCard() = showCardUpdateConfirm(false)

    /**
     * Follows the same order as ConnectionErrorListenerImpl.onCancelDialog: emit first, then reset
     * the state.
     */
    override fun onDismissRequest() {
        viewModel.viewModelScope.launch {
            viewModel.eventChannel.emit(
                UpdateOrderResult.DISMISS_UPDATE_ORDER
            )
            viewModel.stateHolder.update(viewModel.stateHolder.state.value.copy(
                dialog = SharedEvdeNoMenuViewState.Dialog.NONE,
                inProgress = false
            ))
        }
    }

    /**
     * 並び替え確認ダイアログを開く
     */
    fun showCardUpdateConfirm(isSetAsMyCard: Boolean) {
        // This is a synchronous update made outside any coroutine, and only dialog changes, so
        // inProgress keeps its current value. true selects the main-card confirm and false the
        // sub-card confirm.
        viewModel.stateHolder.update(viewModel.stateHolder.state.value.copy(
            dialog = if (isSetAsMyCard) {
                SharedEvdeNoMenuViewState.Dialog.SET_AS_MAIN_CARD_UPDATE_ORDER_CONFIRM
            } else {
                SharedEvdeNoMenuViewState.Dialog.SET_AS_SUB_CARD_UPDATE_ORDER_CONFIRM
            }
        ))
    }
}
