/*
 * Reacts to a save use case's events. A success starts loading the user's cards with delayed
 * progress, and an error marks the save FAILED in the view model state. Any other event is
 * ignored.
 */
package taltetec

import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.component.onboarding.ui.talteTec.third.TalteTecThirdViewModel
import usecase.ProgressType
import usecase.UseCase

class TalteTecThirdDelayedOrFailedConsumer(
    val viewModel: TalteTecThirdViewModel,
) : Consumer<UseCase.UseCaseEvent> {
    override fun accept(event: UseCase.UseCaseEvent) {
        when (event) {
            is UseCase.UseCaseEvent.SuccessEvent<*> -> {
                // A success leaves the save state unchanged here; only the card load is started.
                viewModel.loadMyCardsUseCase.executeWithProgress(progressType = ProgressType.DELAYED)
            }
            is UseCase.UseCaseEvent.ErrorEvent -> {
                // 保存状態の更新
                viewModel.mutableState.value = viewModel.currentState().copy(
                    saveJobChangeIntentionStatusState = TalteTecSaveState.FAILED
                )
            }
            else -> {}
        }
    }
}
