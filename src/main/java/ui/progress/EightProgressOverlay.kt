package ui.progress

import androidx.compose.runtime.Composable

// The progress overlay (show in ProgressOverlay.kt) under the names that its callers use.

@Composable
fun EightProgressOverlay() = ui.progress.show()

@Composable
fun ProgressOverlay() = ui.progress.show()

object EightProgressOverlay {
    @Composable
    fun show() = ui.progress.show()
}
