/*
 * Emits an event to open account selection, passing along the login mail address held in local
 * state.
 */
package net.dorviria.component.myPage.ui.settings.setUserId

internal suspend fun SetUserIdViewModel.openAccountSelectActivityCoroutine() {

    val mailAddress = localStateFlow.value.loginMailAddressText
    eventChannel.emit(SetUserIdEvent.OpenAccountSelectActivity(mailAddress))
}
