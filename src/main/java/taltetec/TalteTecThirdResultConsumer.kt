/*
 * Turns the use case result into a save state. A success runs follow-up steps (a progress update,
 * a token save and an action log) and records SUCCESS, and an error records FAILED. Any other
 * event returns without touching the state.
 */
package taltetec

import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.component.onboarding.ui.talteTec.third.TalteTecThirdViewModel
import net.dorviria.domain.actionlog.ActionId
import usecase.UseCase

class TalteTecThirdResultConsumer(
    val viewModel: TalteTecThirdViewModel,
) : Consumer<UseCase.UseCaseEvent> {
    override fun accept(event: UseCase.UseCaseEvent) {
        val saveJobChangeIntentionStatusState = when (event) {
            is UseCase.UseCaseEvent.SuccessEvent<*> -> {
                viewModel.updateFirstProfileProgressUseCase.subscribe(null)
                viewModel.airshipUtils.saveToken("registration_complete")
                val actionLogId = ActionId(123002012)
                val status = viewModel.currentState().jobChangeIntentionStatus
                // The props map holds a single entry, status, set to the value of the intent type
                // currently held in state.
                viewModel.actionLogger.logWithProps(actionLogId, mutableMapOf(ACTION_LOG_TARGET_FIELD to status.value))
                TalteTecSaveState.SUCCESS
            }
            is UseCase.UseCaseEvent.ErrorEvent -> {
                TalteTecSaveState.FAILED
            }
            else -> return
        }
        // This copies the current state, so the selected intent status is kept and only the save
        // state changes.
        viewModel.mutableState.value = viewModel.currentState().copy(
            saveJobChangeIntentionStatusState = saveJobChangeIntentionStatusState
        )
    }

    companion object {
        private const val ACTION_LOG_TARGET_FIELD = "status"
    }
}
