/*
 * Handlers for the PIN mismatch error dialog's OK and dismissal.
 */
package accountlink2

data class AccountLinkPinMissMatchErrorDialogCallbacks(
    val onOkButtonClicked: () -> Unit,
    val onDismissRequest: () -> Unit
)
