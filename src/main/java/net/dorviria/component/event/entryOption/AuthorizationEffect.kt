/*
 * One-shot commands the view model sends the activity: finish, open the form with a token then
 * finish, or toast a network error.
 */
package net.dorviria.component.event.entryOption

import app.entryoption.EntryOptionAccessToken

sealed interface AuthorizationEffect {
    data object Finish : AuthorizationEffect
    data class OpenEntryOptionFormAndFinish(val token: EntryOptionAccessToken) : AuthorizationEffect
    data object ShowNetworkErrorToast : AuthorizationEffect
}
