/*
 * Holds the walkthrough state, which starts at Step1 with every UpdateItem entry as a step, and a
 * flow of navigation actions. Both mutable flows are internal so the activity can write to them
 * directly.
 */
package net.dorviria.component.main.ui.update.v10

import androidx.lifecycle.ViewModel
import app.ui.update.UpdateItem
import app.ui.update.UpdateNavigationAction
import app.ui.update.V10UpdateNavigationUiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class V10UpdateNavigationViewModel : ViewModel() {
    @JvmField
    internal val mutableState = MutableStateFlow(
        V10UpdateNavigationUiState(
            currentStep = UpdateItem.Step1,
            steps = UpdateItem.entries,
        ),
    )
    internal val state: StateFlow<V10UpdateNavigationUiState> =
        mutableState.asStateFlow()

    /**
     * There is no replay or buffer, so emit suspends until the collectors receive the action. With
     * no collector, the action is dropped.
     */
    internal val eventChannel = MutableSharedFlow<UpdateNavigationAction>()
    internal val events: SharedFlow<UpdateNavigationAction> = eventChannel
        .asSharedFlow()
}
