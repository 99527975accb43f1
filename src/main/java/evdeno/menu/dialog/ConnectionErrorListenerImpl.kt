/*
 * Handles cancellation by launching a coroutine in the view model's scope. The coroutine first
 * emits DISMISS_UPDATE_ORDER on the event channel and then resets the shared state to no dialog
 * and not in progress.
 */
package evdeno.menu.dialog

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.dorviria.component.personDetail.ui.evdeNo.menu.SharedEvdeNoMenuViewModel
import net.dorviria.component.personDetail.ui.evdeNo.menu.SharedEvdeNoMenuViewState

class ConnectionErrorListenerImpl(private val viewModel: SharedEvdeNoMenuViewModel) : ConnectionErrorListener {
    override fun onCancelDialog() {
        viewModel.viewModelScope.launch {
            viewModel.eventChannel.emit(
                UpdateOrderResult.DISMISS_UPDATE_ORDER
            )
            // This runs only after emit returns. copy leaves every other state field unchanged.
            viewModel.stateHolder.update(viewModel.stateHolder.state.value.copy(
                dialog = SharedEvdeNoMenuViewState.Dialog.NONE,
                inProgress = false
            ))
        }
    }
}
