package app.ui.profilecard

import androidx.compose.runtime.internal.StabilityInferred
import app.lambda.ViewSupplierB

/**
 * Holds the single handler for the connection error dialog's dismiss request.
 */
@StabilityInferred(parameters = 1)
data class UpdateOrderConnectionErrorDialogCallbacks(
    val onDismissRequest: ViewSupplierB,
)
