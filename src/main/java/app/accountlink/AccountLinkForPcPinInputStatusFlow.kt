/*
 * Projects the view model's state flow down to its status alone, wrapping each collector so that
 * every upstream emission forwards only value.status. No distinct filtering is applied here, so a
 * change to another field, such as the PIN, reaches downstream as a repeat of the same status.
 */
package app.accountlink

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputViewModel

class AccountLinkForPcPinInputStatusFlow(
    private val upstream: MutableStateFlow<AccountLinkForPcPinInputViewModel.LocalState>,
) : Flow<AccountLinkForPcPinInputViewModel.LocalState.Status> {
    override suspend fun collect(collector: FlowCollector<AccountLinkForPcPinInputViewModel.LocalState.Status>) {
        upstream.collect(StatusFlowCollector(collector))
    }

    private class StatusFlowCollector(
        private val downstream: FlowCollector<AccountLinkForPcPinInputViewModel.LocalState.Status>,
    ) : FlowCollector<AccountLinkForPcPinInputViewModel.LocalState> {
        override suspend fun emit(value: AccountLinkForPcPinInputViewModel.LocalState) {
            downstream.emit(value.status)
        }
    }
}
