/*
 * Groups the PIN screen's two actions: text changes, which receive the new string, and cancel.
 */
package app.accountlink

data class AccountLinkForPcPinInputScreenCallbacks(
    val onPinFieldChanged: (String) -> Unit,
    val onCancelButtonClicked: () -> Unit,
)
