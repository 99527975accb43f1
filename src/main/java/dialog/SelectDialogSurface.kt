/*
 * Draws a rounded white card that lists the given strings as full-width selectable rows, and
 * invoking the instance renders it. A tap on a row passes that row's zero-based position to
 * onItemClick, so tapping the third string reports 2.
 */
package dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.AppColors

class SelectDialogSurface(
    val items: List<String>,
    val onItemClick: (Int) -> Unit
) {
    @Composable
    operator fun invoke() {
        Surface(
            shape = RoundedCornerShape(4.dp),
            color = AppColors.white
        ) {
            Column(modifier = Modifier.padding(vertical = 12.dp)) {
                // Each row's click lambda is remembered by onItemClick and index, so the row keeps
                // the same callback across recompositions until the handler or its position
                // changes.
                items.forEachIndexed { index, item ->
                    SelectableItem(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = item,
                        // Reports the position of the chosen item
                        onClick = remember(onItemClick, index) { { onItemClick(index) } }
                    )
                }
            }
        }
    }
}
