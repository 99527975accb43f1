/*
 * Submits a new entry for a person through the view model while savingState is raised. It sends
 * the checked option ids and the note. On success it logs an action chosen by whether the person
 * is the user's contact and emits the finish event. On failure it sets the network-error dialog
 * type.
 */
package ralrinex.create

import app.actionlog.CreateRalriNexMyContactLog
import app.actionlog.CreateRalriNexOtherLog
import net.dorviria.component.personDetail.ui.ralrinex.create.CreateRalriNexViewModel

class SubmitRalriNexJob(
    private val viewModel: CreateRalriNexViewModel
) {
    suspend fun run() {
        viewModel.savingState.value = true

        // Only keys whose value is true are sent; for example, {1: true, 2: false} yields [1].
        val options = viewModel.selectedOptionIdsState.value
            .filterValues { checked -> checked }
            .keys
            .toList()

        val result = viewModel.createBraroTec(
            viewModel.personId,
            viewModel.ralriNexTemplateId,
            options,
            viewModel.noteState.value
        )

        if (result.isSuccess) {
            val person = viewModel.personLocalRepositoryReader.getPerson(viewModel.personId)!!
            viewModel.actionLogger.log(if (person.isMyContact) CreateRalriNexMyContactLog else CreateRalriNexOtherLog)
            viewModel.eventChannel.emit(CreateRalriNexEvent.SHOW_SUCCESS_TOAST_AND_FINISH)
        }

        if (result.isFailure) {
            viewModel.shareScopeState.value = RalriNexExitDialogType.NETWORK_ERROR
        }

        // The flag is cleared after both branches, so it resets whether the call succeeded or
        // failed.
        viewModel.savingState.value = false
    }
}
