/*
 * Renders the account-link screen from one view state. The first overload collects the view
 * model's uiState and passes it, with the view model's four callback holders, to the second
 * overload inside EightTheme. The second overload shows at most one dialog, chosen by
 * state.dialog, and separately shows a progress overlay while isLoading is true.
 */
package accountlink.dialog

import accountlink.AccountLinkConfirmDialog
import accountlink.AccountLinkConfirmDialogCallbacks
import accountlink.AccountLinkLinkCompleteDialog
import accountlink.AccountLinkLoginCompleteDialog
import accountlink.AccountLinkNotAuthorizedErrorDialog
import accountlink.LinkCompleteDialogCallbacks
import accountlink.LoginCompleteDialogCallbacks
import accountlink.NotAuthorizedErrorDialogCallbacks
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import compose.EightTheme
import net.dorviria.component.main.ui.prinodor.sp.AccountLinkForSpViewModel
import ui.progress.EightProgressOverlay

@Composable
fun AccountLinkForSpScreen(viewModel: AccountLinkForSpViewModel) {
    // collectAsState recomposes this function each time uiState emits a new value.
    val state by viewModel.uiState.collectAsState()
    EightTheme {
        AccountLinkForSpScreen(
            state,
            viewModel.confirmDialogCallbacks,
            viewModel.linkCompleteDialogCallbacks,
            viewModel.loginCompleteDialogCallbacks,
            viewModel.accountLinkNotAuthorizedErrorDialogCallbacks
        )
    }
}

@Composable
fun AccountLinkForSpScreen(
    state: AccountLinkForSpViewState,
    confirmCallbacks: AccountLinkConfirmDialogCallbacks,
    linkCompleteCallbacks: LinkCompleteDialogCallbacks,
    loginCompleteCallbacks: LoginCompleteDialogCallbacks,
    notAuthorizedCallbacks: NotAuthorizedErrorDialogCallbacks
) {
    // Binding dialog lets the Confirm branch read clientName through the smart cast, and null
    // shows no dialog.
    when (val dialog = state.dialog) {
        is DialogState.Confirm -> {
            AccountLinkConfirmDialog(
                mediaName = dialog.clientName,
                callbacks = confirmCallbacks
            )
        }
        DialogState.LinkComplete ->
            AccountLinkLinkCompleteDialog(
                callbacks = linkCompleteCallbacks
            )
        DialogState.LoginComplete ->
            AccountLinkLoginCompleteDialog(
                callbacks = loginCompleteCallbacks
            )
        DialogState.NotAuthorizedError ->
            AccountLinkNotAuthorizedErrorDialog(
                callbacks = notAuthorizedCallbacks
            )
        null -> {}
    }
    // This is checked apart from the dialog, so loading can show alongside any dialog or with
    // none.
    if (state.isLoading) {
        EightProgressOverlay()
    }
}
