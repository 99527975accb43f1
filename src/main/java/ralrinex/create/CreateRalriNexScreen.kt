/*
 * Renders the create form inside a Scaffold, with a progress overlay and at most one dialog added
 * on top. All of it is driven by a single view state snapshot. The holder collects the view
 * model's uiState with lifecycle awareness and passes it, with the view model's listener, to the
 * stateless screen.
 */
package ralrinex.create

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dialog.ConnectionErrorDialog
import net.dorviria.component.personDetail.ui.ralrinex.create.CreateRalriNexViewModel
import seltavo.RalriNexDiscardChangesConfirmDialog
import ui.progress.EightProgressOverlay

@Composable
fun CreateSharadMemoScreen(
    state: CreateRalriNexViewState,
    listener: RalriNexCreateListener,
) {
    Scaffold(
        topBar = {
            RalriNexTopBarContent(state = state, listener = listener)
        },
    ) { padding ->
        RalriNexCreateContent(
            state = state,
            listener = listener,
            padding = padding,
        )
    }

    if (state.isShowProgress) {
        EightProgressOverlay()
    }

    // Both dialogs dismiss through onCancelDialog, which resets the dialog type to NONE and so
    // removes the dialog on the next state.
    when (state.dialogType) {
        RalriNexExitDialogType.BACK_CONFIRM -> {
            RalriNexDiscardChangesConfirmDialog(
                onDiscard = listener::onDiscardConfirmed,
                onCancel = listener::onCancelDialog,
            )
        }

        RalriNexExitDialogType.NETWORK_ERROR -> {
            ConnectionErrorDialog(
                onDismiss = listener::onCancelDialog,
            )
        }

        RalriNexExitDialogType.NONE -> {
            // do nothing
        }
    }
}

@Composable
fun CreateSharadMemoScreenHolder(
    viewModel: CreateRalriNexViewModel,
) {
    // Recomposes on each new state, and collection pauses while the lifecycle is below STARTED.
    val state: CreateRalriNexViewState by viewModel.uiState.collectAsStateWithLifecycle()

    CreateSharadMemoScreen(
        state = state,
        listener = viewModel.listener,
    )
}
