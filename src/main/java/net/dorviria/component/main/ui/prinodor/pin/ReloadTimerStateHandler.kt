/*
 * Starts or stops the PIN reload timer when the service state changes. On STARTED it launches
 * ReloadPinCodeTimer into pinCodeVerifier only if no timer Job exists and the current status is
 * PIN entry or the mismatch error. On STOPPED it cancels any running Job and clears the field, so
 * a later STARTED can launch a fresh timer. It shares pinCodeVerifier with
 * ControlReloadTimerByStatus.
 */
package net.dorviria.component.main.ui.prinodor.pin

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.service.ServiceState

/** ライフサイクルに応じて PIN コードの再読み込みタイマーを管理する */
class ReloadTimerStateHandler(
    private val status: ServiceState,
    private val viewModel: AccountLinkForPcPinInputViewModel,
) {

    fun invoke() {
        when (status) {
            ServiceState.STARTED -> {
                when (viewModel.localStateFlow.value.status) {
                    AccountLinkForPcPinInputViewModel.LocalState.Status.INPUT_PIN_CODE,
                    AccountLinkForPcPinInputViewModel.LocalState.Status.SHOW_PIN_MISMATCH_ERROR -> {
                        if (viewModel.pinCodeVerifier == null) {
                            viewModel.pinCodeVerifier = viewModel.viewModelScope.launch {
                                ReloadPinCodeTimer(viewModel).invoke()
                            }
                        }
                    }
                    AccountLinkForPcPinInputViewModel.LocalState.Status.INITIAL,
                    AccountLinkForPcPinInputViewModel.LocalState.Status.LOADING_DEVICE_VERIFICATIONS,
                    AccountLinkForPcPinInputViewModel.LocalState.Status.POSTING_DEVICE_VERIFICATIONS,
                    AccountLinkForPcPinInputViewModel.LocalState.Status.NETWORK_ERROR -> Unit
                }
            }
            ServiceState.STOPPED -> {
                viewModel.pinCodeVerifier?.cancel()
                viewModel.pinCodeVerifier = null
            }
        }
    }
}
