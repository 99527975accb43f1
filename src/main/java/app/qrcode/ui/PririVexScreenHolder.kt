package app.qrcode.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import compose.EightTheme
import net.dorviria.component.cytatia.qrcode.PririVexViewModel
import net.dorviria.component.cytatia.qrcode.pririVexScreen

/**
 * Hosts the QR code exchange screen and wires its callbacks to the view model.
 */
@Composable
fun PririVexScreenHolder(
    viewModel: PririVexViewModel,
    onClose: () -> Unit,
    onRetry: () -> Unit
) {
    // collectAsState recomposes the screen each time viewState emits a new value.
    val state by viewModel.viewState.collectAsState()
    EightTheme {
        // Dismissing the dialog calls onClickRetry on the view model, while back and QR retry go
        // to the host's callbacks instead.
        pririVexScreen(
            state = state,
            onTestClick = viewModel::onClickTest,
            onClickBack = { onClose() },
            onDismissDialog = viewModel::onClickRetry,
            onClickDeleteJustMemo = viewModel::onClickDeleteJustMemo,
            onClickDeleteHistoryAndMemo = viewModel::onClickDeleteHistoryAndMemo,
            onClickQrCodeRetry = { onRetry() },
            onClickExchangedUserProfileShowButton = viewModel::onClickExchangedUserProfileShowButton,
            onDismissExchangedDialog = viewModel::onDismissExchangedDialog,
            onExchangeDialogShown = viewModel::onExchangeDialogShown
        )
    }
}
