/*
 * Reads the entered login mail address from local state and asks the use case whether it is
 * already in use.
 */
package net.dorviria.component.myPage.ui.settings.setUserId

import kotlinx.coroutines.flow.update

internal suspend fun SetUserIdViewModel.checkLoginMailAddressCoroutine() {
    val loginMailAddressText = localStateFlow.value.loginMailAddressText

    checkLoginMailAddressUseCase.checkLoginMailAddress(loginMailAddressText)
        .onSuccess {
            localStateFlow.update { localState ->
                localState.copy(isLoginMailAddressUsed = it)
            }
        }
        .onFailure {
            // A failed check leaves isLoginMailAddressUsed as it was and only emits a toast event.
            eventChannel.emit(SetUserIdEvent.ShowNetworkErrorToast)
        }
}
