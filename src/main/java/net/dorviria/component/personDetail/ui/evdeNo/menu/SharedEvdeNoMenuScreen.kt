/*
 * Renders a card menu flow from a view model's state. The holder collects the state flow and
 * passes each snapshot, with three listeners, to a private screen. That screen shows either a
 * progress overlay or at most one dialog, chosen by the state's dialog value. Menu dialogs forward
 * their single choice to the menu listener, confirm dialogs forward positive and dismiss taps to
 * the update-order listener, and the error dialog forwards its cancel. None of these composables
 * keep state, so what is shown changes only when the view model emits a new state.
 */
package net.dorviria.component.personDetail.ui.evdeNo.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import evdeno.menu.dialog.ConnectionErrorListener
import cardmenu.MenuDialogListener
import cardmenu.UpdateOrderConfirmListener
import dialog.ConnectionErrorDialog
import dialog.EightSelectDialog
import dialog.alertDialogContent
import net.dorviria.R
import ui.progress.EightProgressOverlay

@Composable
private fun SharedEvdeNoMenuScreen(
    state: SharedEvdeNoMenuViewState,
    menuDialogListener: MenuDialogListener,
    updateOrderConfirmListener: UpdateOrderConfirmListener,
    connectionErrorListener: ConnectionErrorListener,
) {
    // Progress takes precedence: while inProgress is true, no dialog is drawn even if state.dialog
    // is set, so a pending dialog appears only once progress clears.
    if (state.inProgress) {
        EightProgressOverlay()
    } else {
        // Each Dialog value maps to one composable; NONE draws nothing, so the screen is blank
        // unless progress or a dialog is active.
        when (state.dialog) {
            SharedEvdeNoMenuViewState.Dialog.SET_AS_MAIN_CARD_MENU -> SharedEvdeNoSetAsMainMenuDialog(menuDialogListener)
            SharedEvdeNoMenuViewState.Dialog.SET_AS_SUB_CARD_MENU -> SharedEvdeNoSetAsSubMenuDialog(menuDialogListener)
            SharedEvdeNoMenuViewState.Dialog.SET_AS_MAIN_CARD_UPDATE_ORDER_CONFIRM -> SharedEvdeNoUpdateOrderSetAsMainConfirmDialog(updateOrderConfirmListener)
            SharedEvdeNoMenuViewState.Dialog.SET_AS_SUB_CARD_UPDATE_ORDER_CONFIRM -> SharedEvdeNoUpdateOrderSetAsSubConfirmDialog(updateOrderConfirmListener)
            SharedEvdeNoMenuViewState.Dialog.ERROR -> ConnectionErrorDialog(connectionErrorListener::onCancelDialog)
            SharedEvdeNoMenuViewState.Dialog.NONE -> Unit
        }
    }
}

@Composable
fun SharedEvdeNoMenuScreenHolder(viewModel: SharedEvdeNoMenuViewModel) {
    // collectAsState recomposes this holder whenever stateFlow emits, so state.value always passes
    // the latest snapshot down.
    val state = viewModel.stateFlow.collectAsState()
    SharedEvdeNoMenuScreen(
        state = state.value,
        menuDialogListener = viewModel.menuDialogListener,
        updateOrderConfirmListener = viewModel.updateOrderConfirmListener,
        connectionErrorListener = viewModel.connectionErrorListener
    )
}

@Composable
private fun SharedEvdeNoSetAsMainMenuDialog(menuDialogListener: MenuDialogListener) {
    // The list has one entry and the lambda ignores which item was picked, so any selection calls
    // onSelectSetAsMainCard.
    EightSelectDialog(
        onDismissRequest = menuDialogListener::onDismissRequest,
        title = null,
        texts = listOf(stringResource(id = R.string.shared_friend_card_menu_dialog_update_order_show_latest)),
        listener = { menuDialogListener.onSelectSetAsMainCard() }
    )
}

@Composable
private fun SharedEvdeNoSetAsSubMenuDialog(menuDialogListener: MenuDialogListener) {
    // Same single-entry pattern as the main-card menu; any selection calls onSelectSetAsSubCard.
    EightSelectDialog(
        onDismissRequest = menuDialogListener::onDismissRequest,
        title = null,
        texts = listOf(stringResource(id = R.string.profile_card_menu_dialog_update_order_as_sub)),
        listener = { menuDialogListener.onSelectSetAsSubCard() }
    )
}

@Composable
private fun SharedEvdeNoUpdateOrderSetAsMainConfirmDialog(updateOrderConfirmListener: UpdateOrderConfirmListener) {
    // No confirm label is passed here, so its text is left to alertDialogContent; only the dismiss
    // label is set to the common cancel string.
    alertDialogContent(
        title = stringResource(id = R.string.shared_friend_card_update_order_confirm_dialog_title),
        message = stringResource(id = R.string.shared_friend_card_update_order_confirm_dialog_body),
        dismissButtonRes = R.string.common_action_cancel,
        onConfirm = updateOrderConfirmListener::onTapPositiveButton,
        onDismiss = updateOrderConfirmListener::onDismissRequest,
    )
}

@Composable
internal fun SharedEvdeNoUpdateOrderSetAsSubConfirmDialog(updateOrderConfirmListener: UpdateOrderConfirmListener) {
    // Uses the same body text as the main-card confirm dialog; only the title resource differs.
    alertDialogContent(
        title = stringResource(id = R.string.profiled_card_update_order_as_sub_confirm_dialog_title),
        message = stringResource(id = R.string.shared_friend_card_update_order_confirm_dialog_body),
        dismissButtonRes = R.string.common_action_cancel,
        onConfirm = updateOrderConfirmListener::onTapPositiveButton,
        onDismiss = updateOrderConfirmListener::onDismissRequest,
    )
}
