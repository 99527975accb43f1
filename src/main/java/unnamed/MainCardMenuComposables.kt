package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.lambda.ViewSupplierC
import app.ui.lambdas.AldaNorFunction0
import app.ui.profilecard.ProfileMainCardMenuCallbacks
import app.ui.profilecard.UpdateOrderConnectionErrorDialogCallbacks
import dialog.ConnectionErrorDialog
import dialog.EightSelectDialog
import dialog.alertDialogContent
import navigation.BackAction
import net.dorviria.R
import net.dorviria.component.personDetail.ui.profile.maincardmenu.ProfileMainCardMenuViewModel
import net.dorviria.component.personDetail.ui.profile.maincardmenu.ProfileMainCardMenuViewState
import ui.progress.EightProgressOverlay

/**
 * Draws the progress overlay when in progress and at most one dialog, chosen by state.dialog. A
 * null dialog draws nothing.
 */
@Composable
 fun ProfileMainCardMenuScreen(
    state: ProfileMainCardMenuViewState,
    callbacks: ProfileMainCardMenuCallbacks,
    dialogCallbacks: UpdateOrderConnectionErrorDialogCallbacks,
) {
    // The overlay is drawn alongside any dialog, not instead of it.
    if (state.inProgress) {
        EightProgressOverlay()
    }
    when (state.dialog) {
        null -> {}

        // Every menu and confirm dialog here dismisses through callbacks.back, so cancel behaviour
        // is shared.
        ProfileMainCardMenuViewState.Dialog.SET_FRIEND_CARD_AS_SUB_CARD_MENU -> {
            UpdateMainFriendCardDialog(
                viewSupplier = callbacks.friendCardAsSubMenu,
                back = callbacks.back
            )
        }

        ProfileMainCardMenuViewState.Dialog.SET_PRIMARY_CARD_AS_MAIN_CARD_MENU -> {
            UpdateSubPrimaryCardDialog(
                viewSupplier = callbacks.profileCardAsMainMenu,
                back = callbacks.back
            )
        }

        // Both confirm dialogs share the body text and cancel label from UpdateConfirmDialog. Only
        // the title and the confirm action differ.
        ProfileMainCardMenuViewState.Dialog.SET_FRIEND_CARD_AS_SUB_CARD_UPDATE_ORDER_CONFIRM -> {
            UpdateConfirmDialog(
                title = stringResource(R.string.profiled_card_update_order_as_sub_confirm_dialog_title),
                onConfirm = callbacks.friendCardAsSubConfirm,
                onCancel = callbacks.back
            )
        }

        ProfileMainCardMenuViewState.Dialog.SET_PRIMARY_CARD_AS_MAIN_CARD_MENU_UPDATE_ORDER_CONFIRM -> {
            UpdateConfirmDialog(
                title = stringResource(R.string.shared_friend_card_update_order_confirm_dialog_title),
                onConfirm = callbacks.profileCardAsMainConfirm,
                onCancel = callbacks.back
            )
        }

        // The network error dialog takes its callbacks from dialogCallbacks rather than callbacks.
        ProfileMainCardMenuViewState.Dialog.NETWORK_ERROR -> {
            ConnectionErrorDialog(dialogCallbacks.connectionErrorCallbacks)
        }
    }
}

@Composable
 fun ProfileMainCardMenuScreenHolder(
    viewModel: ProfileMainCardMenuViewModel
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state recomposes the screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    ProfileMainCardMenuScreen(
        state = uiState,
        callbacks = viewModel.callbacks,
        dialogCallbacks = viewModel.dialogCallbacks,
    )
}

@Composable
 fun UpdateConfirmDialog(
    title: String,
    onConfirm: () -> Unit,
    onCancel: BackAction,
) {
    // The body and cancel label are fixed, so callers can vary only the title and the two actions.
    alertDialogContent(
        title = title,
        text = stringResource(R.string.shared_friend_card_update_order_confirm_dialog_body),
        negativeButtonText = R.string.common_action_cancel,
        onPositive = onConfirm,
        onNegative = onCancel,
    )
}

@Composable
 fun UpdateMainFriendCardDialog(viewSupplier: ViewSupplierC, back: BackAction) {
    // There is one option only. Whatever the dialog reports for the selection is passed unchanged
    // to onItemSelected.
    EightSelectDialog(
        back,
        null,
        listOf(
            stringResource(R.string.profile_card_menu_dialog_update_order_as_sub),
        ),
        { viewSupplier.onItemSelected(it) }
    )
}

@Composable
 fun UpdateSubPrimaryCardDialog(
    viewSupplier: AldaNorFunction0,
    back: BackAction
) {
    // Same single-option pattern as UpdateMainFriendCardDialog, with a different label and
    // supplier type.
    EightSelectDialog(
        back,
        null,
        listOf(
            stringResource(R.string.shared_friend_card_menu_dialog_update_order_show_latest),
        ),
        { viewSupplier.onItemSelected(it) }
    )
}
