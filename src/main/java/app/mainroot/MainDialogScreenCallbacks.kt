package app.mainroot

import app.ui.viewsupplier.AlertViewSupplier

/**
 * As a data class, equality and hashCode come from both callbacks' own equals.
 */
internal data class MainDialogScreenCallbacks(
    val onDismissRequest: AlertViewSupplier,
    val onStoreReviewPromptDialogReviewButtonClicked: androidx.work.impl.f,
)
