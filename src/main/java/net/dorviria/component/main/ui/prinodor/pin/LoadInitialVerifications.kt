/*
 * Runs the first PIN verification. Only when a result came back that is not yet verified does it
 * move the status to INPUT_PIN_CODE and log that the PIN screen was shown.
 */
package net.dorviria.component.main.ui.prinodor.pin

import app.actionlog.ShowPinInputScreen
import kotlinx.coroutines.flow.update

class LoadInitialVerifications(private val viewModel: AccountLinkForPcPinInputViewModel) {

    suspend fun invoke() {
        viewModel.verifyPin()
        val verificationResult = viewModel.localStateFlow.value.verificationResult
        if (verificationResult == null || verificationResult.verified) return

        viewModel.localStateFlow.update {
            it.copy(status = AccountLinkForPcPinInputViewModel.LocalState.Status.INPUT_PIN_CODE)
        }
        viewModel.actionLogger.logEvent(ShowPinInputScreen)
    }
}
