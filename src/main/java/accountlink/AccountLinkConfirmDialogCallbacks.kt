/*
 * Holds the three click and dismiss lambdas a confirm dialog invokes.
 */
package accountlink

data class AccountLinkConfirmDialogCallbacks(
    val onAgreeClick: () -> Unit,
    val onCancelClick: () -> Unit,
    val onDismissRequest: () -> Unit
)
