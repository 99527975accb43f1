/*
 * Sets the shared state's status to loading, then starts the device verification load in the view
 * model's scope.
 */
package app.accountlink

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputViewModel
import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputViewModel.LocalState.Status

class LoadingStateCollector(
    private val viewModel: AccountLinkForPcPinInputViewModel,
) {
    suspend fun collect() {
        val stateFlow = viewModel.localStateFlow

        // アトミックに状態を LOADING_DEVICE_VERIFICATIONS に更新
        stateFlow.update {
            it.copy(status = Status.LOADING_DEVICE_VERIFICATIONS)
        }

        // デバイス認証の取得を実行
        viewModel.viewModelScope.launch {
            // collect returns right after this launch without waiting for the load.
            viewModel.loadDeviceVerifications()
        }
    }
}
