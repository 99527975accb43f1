/*
 * Maps each internal state emitted by the view model's mutable state flow to one screen view
 * state. Collecting this flow collects the upstream through a wrapping collector whose emit picks
 * a view state from the status and forwards it downstream. Each collect call subscribes to the
 * upstream separately, and because the upstream is a StateFlow, collection never completes on its
 * own and ends only on cancellation.
 */
package app.accountlink

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputViewModel
import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputViewState
import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputViewState.PinInputDialog
import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputViewModel.LocalState.Status

/**
 * ViewModel の内部状態を画面表示用の状態に変換する Flow
 */
class AccountLinkForPcPinInputStateFlow(
    private val upstream: MutableStateFlow<AccountLinkForPcPinInputViewModel.LocalState>,
) : Flow<AccountLinkForPcPinInputViewState> {
    override suspend fun collect(collector: FlowCollector<AccountLinkForPcPinInputViewState>) {
        upstream.collect(ViewStateFlowCollector(collector))
    }

    private class ViewStateFlowCollector(
        private val downstream: FlowCollector<AccountLinkForPcPinInputViewState>,
    ) : FlowCollector<AccountLinkForPcPinInputViewModel.LocalState> {
        override suspend fun emit(value: AccountLinkForPcPinInputViewModel.LocalState) {
            // The when is used as an expression with no else branch, so a new Status value stops
            // compilation here until it gets a mapping.
            val viewState = when (value.status) {
                Status.INITIAL -> AccountLinkForPcPinInputViewState()
                // Loading uses an empty string rather than value.pinCode, so any typed PIN is not
                // shown while verifications load.
                Status.LOADING_DEVICE_VERIFICATIONS ->
                    AccountLinkForPcPinInputViewState("", false, null, true, false)
                Status.INPUT_PIN_CODE ->
                    AccountLinkForPcPinInputViewState(value.pinCode, true, null, false, true)
                Status.SHOW_PIN_MISMATCH_ERROR ->
                    AccountLinkForPcPinInputViewState(value.pinCode, true, PinInputDialog.PIN_MISMATCH, false, true)
                Status.POSTING_DEVICE_VERIFICATIONS ->
                    AccountLinkForPcPinInputViewState(value.pinCode, false, null, true, true)
                // The last argument depends on whether verifications were loaded: if
                // deviceVerifications is null it is false, as in the loading state; otherwise it
                // is true, as in the input and posting states.
                Status.NETWORK_ERROR ->
                    AccountLinkForPcPinInputViewState(
                        value.pinCode,
                        false,
                        PinInputDialog.NETWORK_ERROR,
                        false,
                        value.deviceVerifications != null,
                    )
            }
            // Downstream emission suspends this collector; since the upstream StateFlow conflates,
            // a slow downstream may miss intermediate statuses.
            downstream.emit(viewState)
        }
    }
}
