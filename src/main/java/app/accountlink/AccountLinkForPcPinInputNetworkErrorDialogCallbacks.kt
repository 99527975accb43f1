/*
 * Holds the single action run when the network error dialog asks to be dismissed.
 */
package app.accountlink

data class AccountLinkForPcPinInputNetworkErrorDialogCallbacks(
    val onDismissRequest: () -> Unit,
)
