/*
 * Bundles the OK-button and dismiss callbacks for the not-authorized error dialog.
 */
package accountlink

data class NotAuthorizedErrorDialogCallbacks(
    val onOkClick: () -> Unit,
    val onDismissRequest: () -> Unit,
)
