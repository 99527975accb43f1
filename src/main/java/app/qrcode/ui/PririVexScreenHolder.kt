package app.qrcode.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import compose.EightTheme
import net.dorviria.component.cytatia.qrcode.PririVexViewModel
import net.dorviria.component.cytatia.qrcode.PririVexScreen
import net.dorviria.domain.actionlog.ActionId

/**
 * Hosts the QR code exchange screen and wires its callbacks to the view model.
 */
@Composable
fun PririVexScreenHolder(
    viewModel: PririVexViewModel,
    onClose: () -> Unit,
    onRetry: () -> Unit
) {
    // collectAsState recomposes the screen each time uiState emits a new value.
    val state by viewModel.uiState.collectAsState()
    EightTheme {
        // The confirm dialog stands while isLoading is true; close and the QR reader go to the
        // host's callbacks.
        PririVexScreen(
            state = state,
            onRefreshQRCodeButtonPressed = { viewModel.isLoading.value = true },
            showQRCodeReader = { onRetry() },
            onLoadQRCodeFinished = { isSuccess -> viewModel.isRefreshing.value = isSuccess },
            onClickRefreshQRConfirmDialogOk = {
                viewModel.refreshExchangeUrlUseCase.subscribe()
                viewModel.isLoading.value = false
            },
            onClickRefreshQRConfirmDialogCancel = { viewModel.isLoading.value = false },
            onClickCloseButton = { onClose() },
            onClickShowExchangedUserProfile = { personId ->
                viewModel.actionLogger.log(ActionId(142001018))
                personId?.let(viewModel::onClickExchangedUserProfileShowButton)
            },
            onDismissExchangedDialog = ExchangeStateRef(viewModel),
            onExchangeDialogShown = ErrorDismissRef(viewModel)
        )
    }
}
