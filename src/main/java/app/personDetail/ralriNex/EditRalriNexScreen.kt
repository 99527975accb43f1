/*
 * Draws the shared-memo edit screen from a single view state and sends every user action to
 * listener objects. EditRalriNexScreenHolder collects the view model's state with lifecycle
 * awareness and passes it, with three handler objects, to EditRalriNexScreen. EditRalriNexScreen
 * draws nothing until the content is Loaded. Once loaded, a Scaffold holds the top bar, the
 * question form and a bottom submit button. The progress overlay and at most one dialog are
 * layered over it, based on flags in the same state. The screen keeps no local state, so what it
 * shows is decided only by the state passed in.
 */
package app.personDetail.ralriNex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import composable.button.primaryM
import dialog.ConnectionErrorDialog
import net.dorviria.R
import net.dorviria.component.personDetail.ui.ralrinex.edit.EditRalriNexViewModel
import seltavo.RalriNexDiscardChangesConfirmDialog
import seltavo.RalriNexForm
import ui.progress.ProgressOverlay

@Composable
fun EditRalriNexScreen(
    state: EditRalriNexViewState,
    eventListener: RalriNexEventListener,
    updateConfirmDialogEventListener: ContextHolder,
    deleteConfirmDialogEventListener: RalriNexStateCollector
) {
    // Blank returns at once, so neither the progress overlay nor any dialog below is shown until
    // the content is Loaded.
    when (val uiContent = state.content) {
        is EditRalriNexContent.Blank -> return
        is EditRalriNexContent.Loaded -> {
            val item = uiContent.item
            // The top-bar composable is built from the state and callbacks, and the lambda it
            // returns is invoked immediately.
            Scaffold(
                topBar = {
                    EditRalriNexContentComposable(
                        state = state,
                        callbacks = eventListener
                    )()
                },
                content = { paddingValues ->
                    Column(
                        modifier = Modifier.padding(paddingValues),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // weight(1f) gives the form all the height left after the bottom column,
                        // which keeps the divider and button at the bottom edge.
                        RalriNexForm(
                            modifier = Modifier.weight(1f),
                            targetPerson = state.targetPerson,
                            questions = item.questions,
                            note = item.note,
                            onSelectOption = eventListener::onOptionToggled,
                            onChangeNote = eventListener::onNoteChanged
                        )
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Divider(modifier = Modifier.height(1.dp))
                            // Only isSubmitButtonEnabled sets the enabled state, so the view state
                            // decides when submitting is allowed.
                            primaryM(
                                text = stringResource(id = R.string.shared_memo_edit_submit_button),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(20.dp),
                                enabled = state.isSubmitButtonEnabled,
                                onClick = eventListener::onRemoveImage
                            )
                        }
                    }
                }
            )
        }
    }

    // It is emitted after the Scaffold, so it draws over the form when shown.
    if (state.isShowProgress) {
        ProgressOverlay()
    }

    // showDialog holds a single value, so at most one dialog appears, and null shows none.
    when (state.showDialog) {
        null -> {
            // no dialog
        }
        EditDialogType.BACK_CONFIRM -> {
            RalriNexDiscardChangesConfirmDialog(
                onDiscard = eventListener::onSelectImage,
                onCancel = eventListener::onSave
            )
        }
        EditDialogType.UPDATE_CONFIRM -> {
            RalriNexUpdateConfirmDialog(
                listener = updateConfirmDialogEventListener
            )
        }
        // Retry only clears the dialog (onSave).
        EditDialogType.CONNECTION_ERROR -> {
            ConnectionErrorDialog(
                onDismiss = eventListener::onSave
            )
        }
        EditDialogType.DELETE_CONFIRM -> {
            DeleteRalriNexConfirmDialog(
                listener = deleteConfirmDialogEventListener
            )
        }
    }
}

@Composable
fun EditRalriNexScreenHolder(
    viewModel: EditRalriNexViewModel
) {
    // collectAsStateWithLifecycle reads the view model's flow only while the lifecycle is at least
    // STARTED, and each new value recomposes the screen.
    EditRalriNexScreen(
        state = viewModel.uiState.collectAsStateWithLifecycle().value,
        eventListener = viewModel.backPressedAction,
        updateConfirmDialogEventListener = viewModel.actionHandler,
        deleteConfirmDialogEventListener = viewModel.saveAction
    )
}
