/*
 * Holds the single handler called when the connection error dialog asks to be dismissed.
 */
package app.ui.profilecard

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class UpdateOrderConnectionErrorDialogCallbacks(
    val onDismissRequest: () -> Unit,
)
