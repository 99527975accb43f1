/*
 * Runs the authorization step of the entry option form as a suspend call. It logs the allowed
 * event, shows progress and sends the authorization result. It then emits either an effect that
 * opens the form with the returned value or a network error toast effect, and hides progress
 * again.
 */
package net.dorviria.component.event.entryOption

import app.actionlog.FormAllowedEvent
import kotlinx.coroutines.flow.update

class EntryOptionCallbacksSuspend(
    private val viewModel: EntryOptionAuthorizationViewModel,
) {
    suspend operator fun invoke() {
        val fromId = viewModel.fromId

        viewModel.actionLogger.log(FormAllowedEvent(fromId))

        // inProgress を true にする
        viewModel.dialogState.update { state ->
            state.copy(isShowProgress = true)
        }

        val resultAccessToken = viewModel.sendAuthorizationResultUseCase
            .execute(fromId)

        resultAccessToken.onSuccess {
            viewModel.effectChannel.emit(AuthorizationEffect.OpenEntryOptionFormAndFinish(it))
        }

        // Only one of onSuccess and onFailure runs, so each outcome emits exactly one effect
        // before progress is hidden.
        resultAccessToken.onFailure {
            viewModel.effectChannel.emit(AuthorizationEffect.ShowNetworkErrorToast)
        }

        // inProgress を false にする
        viewModel.dialogState.update { state ->
            state.copy(isShowProgress = false)
        }

        return
    }
}
