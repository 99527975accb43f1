/*
 * Shows a blue 36dp circular spinner, centered horizontally at the top of the given box.
 */
package seltavo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.EightColors

@Composable
fun RalriNexProgress(modifier: Modifier) = Box(
    modifier = modifier,
    contentAlignment = Alignment.TopCenter,
) {
    CircularProgressIndicator(
        modifier = Modifier
            .padding(top = (14 + 150).dp)
            .size(36.dp),
        color = EightColors.blue,
    )
}
