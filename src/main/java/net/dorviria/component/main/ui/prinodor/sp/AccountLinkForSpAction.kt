/*
 * One-shot commands the view model sends to the fragment: show an error toast, close, or open a
 * URL and then close.
 */
package net.dorviria.component.main.ui.prinodor.sp

sealed interface AccountLinkForSpAction {
    data object ShowNetworkError : AccountLinkForSpAction

    data object FinishAndShowNetworkError : AccountLinkForSpAction

    data object Cancel : AccountLinkForSpAction

    data class FinishAndOpenUrl(val url: String) : AccountLinkForSpAction
}
