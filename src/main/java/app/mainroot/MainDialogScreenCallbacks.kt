/*
 * Holds the main dialog screen's dismiss handler and its store-review-button handler.
 */
package app.mainroot

data class MainDialogScreenCallbacks(
    val onDismissRequest: () -> Unit,
    val onStoreReviewPromptDialogReviewButtonClicked: () -> Unit,
)
