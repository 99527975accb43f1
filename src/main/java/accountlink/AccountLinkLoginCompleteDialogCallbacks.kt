package accountlink

/**
 * Equality compares both lambdas by reference, not by behaviour.
 */
data class AccountLinkLoginCompleteDialogCallbacks(
    val onOkClick: () -> Unit,
    val onDismissRequest: () -> Unit,
)
