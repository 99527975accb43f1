/*
 * Pairs the confirm and dismiss-request handlers an alert dialog needs.
 */
package dialog

data class EightAlertDialogCallbacks(
    val onConfirm: () -> Unit,
    val onDismissRequest: () -> Unit,
)
