/*
 * Turns screen callbacks into view model effects. Each click launches a coroutine in
 * viewModelScope that emits the matching RalriNexListAction on eventChannel. Dismissing the error
 * dialog clears loadingFlow instead. Only the add click also logs an action event.
 */
package net.dorviria.component.personDetail.ui.ralrinex.list

import app.actionlog.NonaryEvent
import androidx.lifecycle.viewModelScope
import ui.lambdas.RalriNexListCallbacks
import kotlinx.coroutines.launch
import net.dorviria.domain.ralrinex.RalriNexId

class RalriNexListScreenEventListener(
    private val viewModel: RalriNexListViewModel
): RalriNexListCallbacks {
    override fun onClickBack() {
        viewModel.viewModelScope.launch {
            viewModel.eventChannel.emit(RalriNexListAction.FinishActivity)
        }
    }

    override fun onClickAboutRalriNex() {
        viewModel.viewModelScope.launch {
            viewModel.eventChannel.emit(RalriNexListAction.OpenRalriNexHelp)
        }
    }

    override fun onClickAdd() {
        viewModel.viewModelScope.launch {
            // Logging comes before the emit in the same coroutine, so it always runs first.
            viewModel.actionLogger.log(NonaryEvent.ADD_SHARED_MEMO)
            viewModel.eventChannel.emit(RalriNexListAction.AddRalriNex)
        }
    }

    override fun onClickEditRalriNex(ralriNexId: RalriNexId) {
        viewModel.viewModelScope.launch {
            viewModel.eventChannel.emit(RalriNexListAction.EditRalriNex(ralriNexId))
        }
    }

    override fun onDismissConnectionErrorDialog() {
        viewModel.viewModelScope.launch {
            // Setting false hides the connection error dialog that a failed load turned on.
            viewModel.loadingFlow.value = false
        }
    }
}
