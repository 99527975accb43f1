/*
 * Holds which job change intention dialog to show as a saved-state value that starts at
 * OPEN_UPDATE_DIALOG and is exposed read-only as intentionState. Nothing in the class writes it;
 * changes go through the internal savedStateStore, and the factory supplies the SavedStateHandle.
 */
package net.dorviria.component.main.ui.main.dialog

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.cardimage.SavedStateProperty
import app.dispatch.JobChangeIntentionDialogState
import app.myprofile2.ProfileStreamSource
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@StabilityInferred(parameters = 0)
class JobChangeIntentionViewModel(
    internal val myProfileLocalRepositoryReader: ProfileStreamSource,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    internal val savedStateStore = SavedStateProperty(
        savedStateHandle,
        "JOB_CHANGE_INTENTION_VIEW_MODEL_KEY_STATE",
        JobChangeIntentionDialogState.OPEN_UPDATE_DIALOG
    )
    val intentionState: StateFlow<JobChangeIntentionDialogState> = savedStateStore.state.asStateFlow()

    @StabilityInferred(parameters = 0)
    class Factory(internal val myProfileLocalRepositoryReader: ProfileStreamSource) : AbstractSavedStateViewModelFactory() {
        // Builds this ViewModel for any modelClass and casts it unchecked, passing the reader
        // through unchanged.
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            return JobChangeIntentionViewModel(myProfileLocalRepositoryReader, handle) as T
        }
    }
}
