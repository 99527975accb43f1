/*
 * Bundles the OK-button and dismiss callbacks for the login-complete dialog.
 */
package accountlink

data class LoginCompleteDialogCallbacks(
    val onOkClick: () -> Unit,
    val onDismissRequest: () -> Unit,
)
