/*
 * Draws the PC account-link screen from an AccountLinkForPcViewState. The overload that takes the
 * view model collects uiState as Compose state. It passes that state and the view model's handler
 * properties to the stateless overload. The stateless overload turns the dialog field into at most
 * one dialog and adds a progress overlay while isProgress is true. A new uiState value therefore
 * opens or closes dialogs through recomposition alone.
 */
package accountlink2

import accountlink.AccountLinkConfirmDialog
import accountlink.AccountLinkConfirmDialogCallbacks
import accountlink.AccountLinkForPcLinkCompleteDialog
import accountlink.AccountLinkForPcLoginCompleteDialog
import accountlink.AccountLinkNotAuthorizedErrorDialog
import accountlink.LinkCompleteDialogCallbacks
import accountlink.LoginCompleteDialogCallbacks
import accountlink.NotAuthorizedErrorDialogCallbacks
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import compose.EightTheme
import net.dorviria.component.main.ui.prinodor.pc.AccountLinkForPcViewModel
import ui.progress.EightProgressOverlay

@Composable
internal fun AccountLinkForPcScreen(
    viewModel: AccountLinkForPcViewModel
) {
    // collectAsState recomposes this function for every new uiState value, so the dialog and the
    // overlay follow the view model.
    val state = viewModel.uiState.collectAsState()

    EightTheme {
        AccountLinkForPcScreen(
            viewState = state.value,
            confirmCallbacks = viewModel.confirmHandler,
            linkCompleteCallbacks = viewModel.copyHandler,
            loginCompleteCallbacks = viewModel.cancelHandler,
            notAuthorizedCallbacks = viewModel.registerHandler
        )
    }
}

@Composable
internal fun AccountLinkForPcScreen(
    viewState: AccountLinkForPcViewState,
    confirmCallbacks: AccountLinkConfirmDialogCallbacks,
    linkCompleteCallbacks: LinkCompleteDialogCallbacks,
    loginCompleteCallbacks: LoginCompleteDialogCallbacks,
    notAuthorizedCallbacks: NotAuthorizedErrorDialogCallbacks,
) {
    // The dialog shown is chosen only by the AccountLinkEvent held in the state; Confirm's
    // clientName becomes the dialog's mediaName.
    when (val event = viewState.dialog) {
        is AccountLinkEvent.Confirm -> {
            AccountLinkConfirmDialog(
                mediaName = event.clientName,
                callbacks = confirmCallbacks
            )
        }

        AccountLinkEvent.LinkComplete -> {
            AccountLinkForPcLinkCompleteDialog(callbacks = linkCompleteCallbacks)
        }

        AccountLinkEvent.LoginComplete -> {
            AccountLinkForPcLoginCompleteDialog(callbacks = loginCompleteCallbacks)
        }

        AccountLinkEvent.NotAuthorizedError -> {
            AccountLinkNotAuthorizedErrorDialog(callbacks = notAuthorizedCallbacks)
        }

        // With no pending dialog nothing is drawn here, and only the overlay may still appear.
        null -> {}
    }

    // This is checked apart from the dialog, so the overlay can show together with a dialog and is
    // emitted after it.
    if (viewState.isProgress) {
        EightProgressOverlay()
    }
}
