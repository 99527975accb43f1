/*
 * Bundles the three user actions the authorization screen reports upward.
 */
package app.entryoption2

data class EntryOptionAuthorizationCallbacks(
    val onCancelButtonClicked: () -> Unit,
    val onNextButtonClicked: () -> Unit,
    val onDismissCardNotAuthorizedErrorDialog: () -> Unit
)
