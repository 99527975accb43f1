/*
 * Compose UI for the profile main-card menu. The holder collects the view model's state in a
 * lifecycle-aware way and passes it, along with the view model's callback sets, to a stateless
 * screen. The screen draws a progress overlay while work is in progress and, separately, at most
 * one dialog chosen by state.dialog. That dialog is one of two single-option select dialogs, two
 * update-order confirmations that share a body text, or a connection error dialog. Every dialog's
 * back or cancel goes to onClickBack, except the error dialog, which uses the separate dialog
 * callbacks.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.profilecard.ProfileMainCardMenuCallbacks
import app.ui.profilecard.UpdateOrderConnectionErrorDialogCallbacks
import dialog.ConnectionErrorDialog
import dialog.EightSelectDialog
import dialog.alertDialogContent
import net.dorviria.R
import net.dorviria.component.personDetail.ui.profile.maincardmenu.ProfileMainCardMenuViewModel
import net.dorviria.component.personDetail.ui.profile.maincardmenu.ProfileMainCardMenuViewState
import ui.progress.EightProgressOverlay

@Composable
 fun ProfileMainCardMenuScreen(
    state: ProfileMainCardMenuViewState,
    callbacks: ProfileMainCardMenuCallbacks,
    dialogCallbacks: UpdateOrderConnectionErrorDialogCallbacks,
) {
    // The overlay does not stop the dialog below from showing, so both can appear together.
    if (state.inProgress) {
        EightProgressOverlay()
    }
    when (state.dialog) {
        null -> {}

        ProfileMainCardMenuViewState.Dialog2.SET_FRIEND_CARD_AS_SUB_CARD_MENU -> {
            UpdateMainFriendCardDialog(
                viewSupplier = callbacks.onClickSetFriendCardAsSubCardMenu,
                back = callbacks.onClickBack
            )
        }

        ProfileMainCardMenuViewState.Dialog2.SET_PRIMARY_CARD_AS_MAIN_CARD_MENU -> {
            UpdateSubPrimaryCardDialog(
                viewSupplier = callbacks.onClickSetProfileCardAsMainCardMenu,
                back = callbacks.onClickBack
            )
        }

        ProfileMainCardMenuViewState.Dialog2.SET_FRIEND_CARD_AS_SUB_CARD_UPDATE_ORDER_CONFIRM -> {
            UpdateConfirmDialog(
                title = stringResource(R.string.profiled_card_update_order_as_sub_confirm_dialog_title),
                onConfirm = callbacks.onClickSetFriendCardAsSubCardConfirm,
                onCancel = callbacks.onClickBack
            )
        }

        ProfileMainCardMenuViewState.Dialog2.SET_PRIMARY_CARD_AS_MAIN_CARD_MENU_UPDATE_ORDER_CONFIRM -> {
            UpdateConfirmDialog(
                title = stringResource(R.string.shared_friend_card_update_order_confirm_dialog_title),
                onConfirm = callbacks.onClickSetProfileCardAsMainCardConfirm,
                onCancel = callbacks.onClickBack
            )
        }

        ProfileMainCardMenuViewState.Dialog2.NETWORK_ERROR -> {
            ConnectionErrorDialog(dialogCallbacks.onDismissRequest)
        }
    }
}

@Composable
 fun ProfileMainCardMenuScreenHolder(
    viewModel: ProfileMainCardMenuViewModel
) {
    // collectAsStateWithLifecycle gathers values only while the lifecycle is at least STARTED, and
    // each new state recomposes the screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    ProfileMainCardMenuScreen(
        state = uiState,
        callbacks = viewModel.profileMainCardMenuCallbacks,
        dialogCallbacks = viewModel.updateOrderConnectionErrorDialogCallbacks,
    )
}

@Composable
 fun UpdateConfirmDialog(
    title: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // The two confirm dialogs differ only in their title; the body text and the cancel label are
    // the same for both.
    alertDialogContent(
        title = title,
        message = stringResource(R.string.shared_friend_card_update_order_confirm_dialog_body),
        dismissButtonRes = R.string.common_action_cancel,
        onConfirm = onConfirm,
        onDismiss = onCancel,
    )
}

/**
 * Selecting the single entry runs viewSupplier, and back is passed as EightSelectDialog's first
 * argument.
 */
@Composable
 fun UpdateMainFriendCardDialog(viewSupplier: () -> Unit, back: () -> Unit) {
    // There is one option only, so any selection runs the menu action.
    EightSelectDialog(
        back,
        null,
        listOf(
            stringResource(R.string.profile_card_menu_dialog_update_order_as_sub),
        ),
        { viewSupplier() }
    )
}

/**
 * Same single-option layout as UpdateMainFriendCardDialog but with a different label; the
 * selection lambda ignores which entry was chosen and calls viewSupplier.
 */
@Composable
 fun UpdateSubPrimaryCardDialog(
    viewSupplier: () -> Unit,
    back: () -> Unit
) {
    EightSelectDialog(
        back,
        null,
        listOf(
            stringResource(R.string.shared_friend_card_menu_dialog_update_order_show_latest),
        ),
        { viewSupplier() }
    )
}
