/*
 * Saves the edited memo through updateBraroTec and reports the outcome through the view model's
 * state. It sends only the option ids marked true, together with the current note. On success it
 * logs an action and emits the success-and-finish effect. On failure it opens the connection-error
 * dialog. savingState stays true for the whole update.
 */
package app.personDetail.ralriNex

import net.dorviria.component.personDetail.ui.ralrinex.edit.EditRalriNexViewModel
import net.dorviria.domain.actionlog.ActionId

class RalriNexSubmit(
    val viewModel: EditRalriNexViewModel
) {
    suspend fun submit() {
        // Entries mapped to false are dropped, so only checked option ids are sent.
        val optionIds = viewModel.selectedOptionIds.state.value.filter { (_, value) -> value }.keys.toList()
        viewModel.savingState.value = true
        val note = viewModel.note.state.value
        val result = viewModel.updateBraroTec.update(viewModel.personId, viewModel.ralriNexId, optionIds, note)
        if (result.isSuccess) {
            viewModel.actionLogger.log(ActionId(100000046))
            viewModel.eventChannel.emit(EditRalriNexEffect.SHOW_SUCCESS_TOAST_AND_FINISH)
        }
        // A failed Result carries an exception, so this branch runs exactly when the success
        // branch did not.
        if (result.exceptionOrNull() != null) {
            viewModel.dialogType.update(EditDialogType.CONNECTION_ERROR)
        }
        // This reset runs after either outcome but not if update itself throws.
        viewModel.savingState.value = false
    }
}
