/*
 * Bundles three callback values for account delete, contact support and cancel.
 */
package app.lambda

data class DuplicateAccountDialogCallbacks(
    val onAccountDeleteButtonClicked: ViewSupplier,
    val onContactSupportButtonClicked: ViewSupplierB,
    val onCanceled: ViewSupplierC,
)
