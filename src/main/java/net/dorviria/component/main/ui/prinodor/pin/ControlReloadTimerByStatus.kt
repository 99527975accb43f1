/*
 * Starts or stops the PIN reload timer to match a LocalState status. While the status is PIN entry
 * or the mismatch error, it launches ReloadPinCodeTimer in the view model scope and keeps the Job
 * in pinCodeVerifier. Every other status cancels that Job and clears the field.
 */
package net.dorviria.component.main.ui.prinodor.pin

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** 現在の状態に応じて PIN コードの再読み込みタイマーを制御する */
class ControlReloadTimerByStatus(
    private val status: AccountLinkForPcPinInputViewModel.LocalState.Status,
    private val viewModel: AccountLinkForPcPinInputViewModel,
) {

    fun invoke() {
        when (status) {
            AccountLinkForPcPinInputViewModel.LocalState.Status.INPUT_PIN_CODE,
            AccountLinkForPcPinInputViewModel.LocalState.Status.SHOW_PIN_MISMATCH_ERROR -> {
                // The null check stops repeated calls from starting a second timer loop alongside
                // the first.
                if (viewModel.pinCodeVerifier == null) {
                    viewModel.pinCodeVerifier = viewModel.viewModelScope.launch {
                        ReloadPinCodeTimer(viewModel).invoke()
                    }
                }
            }
            AccountLinkForPcPinInputViewModel.LocalState.Status.INITIAL,
            AccountLinkForPcPinInputViewModel.LocalState.Status.LOADING_DEVICE_VERIFICATIONS,
            AccountLinkForPcPinInputViewModel.LocalState.Status.POSTING_DEVICE_VERIFICATIONS,
            AccountLinkForPcPinInputViewModel.LocalState.Status.NETWORK_ERROR -> {
                viewModel.pinCodeVerifier?.cancel()
                // Clearing the field lets a later PIN-entry status launch a fresh timer.
                viewModel.pinCodeVerifier = null
            }
        }
    }
}
