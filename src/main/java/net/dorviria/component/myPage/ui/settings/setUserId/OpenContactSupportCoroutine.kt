/*
 * Emits the contact-support event without reading or changing any state.
 */
package net.dorviria.component.myPage.ui.settings.setUserId

internal suspend fun SetUserIdViewModel.openContactSupportCoroutine() {
    eventChannel.emit(SetUserIdEvent.OpenContactSupport)
}
