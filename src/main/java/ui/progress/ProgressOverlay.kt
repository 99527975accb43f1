/*
 * A composable that shows a modal dialog containing a blue spinner.
 */
package ui.progress

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import compose.AppColors

/**
 * Circular Progress Indicator Overlay
 */
@Composable
@Preview(widthDp = 100, heightDp = 100)
fun show() {
    // Dismissal does nothing, so the dialog stays up until show leaves the composition.
    Dialog(onDismissRequest = {}) {
        CircularProgressIndicator(color = AppColors.blue)
    }
}
