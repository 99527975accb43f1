/*
 * Bundles the OK-button and dismiss callbacks for the link-complete dialog.
 */
package accountlink

data class LinkCompleteDialogCallbacks(
    val onOkClick: () -> Unit,
    val onDismissRequest: () -> Unit,
)
