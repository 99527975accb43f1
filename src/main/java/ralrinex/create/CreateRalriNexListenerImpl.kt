/*
 * Turns screen callbacks into view model updates. Dialog choices go into shareScopeState, while
 * note and option edits go into savedStateHandle. Every submit-style click calls submit. Closing
 * is requested by emitting FINISH_ACTIVITY from a coroutine launched in viewModelScope.
 */
package ralrinex.create

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.dorviria.component.personDetail.ui.ralrinex.create.CreateRalriNexViewModel
import ralrinex.RalriNexTemplateOptionId

class CreateRalriNexListenerImpl(
    private val viewModel: CreateRalriNexViewModel,
) : RalriNexCreateListener {
    override fun onClickBack() {
        // When formState is true, back shows the discard confirmation instead of closing right
        // away.
        if (viewModel.formState.value) {
            viewModel.shareScopeState.value = RalriNexExitDialogType.BACK_CONFIRM
        } else {
            viewModel.viewModelScope.launch {
                viewModel.eventChannel.emit(CreateRalriNexEvent.FINISH_ACTIVITY)
            }
        }
    }

    override fun onCancelDialog() {
        viewModel.shareScopeState.value = RalriNexExitDialogType.NONE
    }

    override fun onDiscardConfirmed() {
        viewModel.viewModelScope.launch {
            viewModel.eventChannel.emit(CreateRalriNexEvent.FINISH_ACTIVITY)
        }
    }

    override fun onClickSubmit() {
        viewModel.submit()
    }

    override fun onClickConfirm() {
        viewModel.submit()
    }

    override fun onClickNetworkRetry() {
        viewModel.submit()
    }

    override fun onChangeNote(note: String) {
        // The note is cut to 200 characters, so a 250-character paste stores only its first 200.
        viewModel.savedStateHandle["note"] = note.take(200)
    }

    override fun onSelectOption(id: Long, selected: Boolean) {
        // Adding a pair replaces any earlier entry for the same id, so unselecting stores false
        // rather than removing the key.
        val options = viewModel.selectedOptionIdsState.value + (RalriNexTemplateOptionId(id) to selected)
        viewModel.savedStateHandle["selectedOptionIds"] = options
    }
}
