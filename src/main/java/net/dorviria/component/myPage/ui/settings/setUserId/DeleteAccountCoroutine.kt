/*
 * Runs the resign use case by awaiting its Rx single. It then emits an event to open login with
 * the current mail address, or a network-error toast if anything throws.
 */
package net.dorviria.component.myPage.ui.settings.setUserId

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

internal suspend fun SetUserIdViewModel.deleteAccountCoroutine() {
    fun resetProgress() {
        localStateFlow.update { localState ->
            localState.copy(isProgress = false)
        }
    }

    try {
        resignUseCase.singleFor("", "tmp", "tmp").await()

        with(localStateFlow.value) {
            eventChannel.emit(SetUserIdEvent.OpenLoginActivity(loginMailAddressText))
        }
    } catch (e: Exception) {
        eventChannel.emit(SetUserIdEvent.ShowNetworkErrorToast)
    } finally {
        // This runs after success and failure alike, so the progress flag is cleared only after
        // the event has been emitted.
        resetProgress()
    }
}
