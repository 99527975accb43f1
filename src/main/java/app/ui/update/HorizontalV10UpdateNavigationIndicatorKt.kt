/*
 * Draws a row of four round dots that marks which update-navigation step is current. The dot at
 * selectedIndex is always EightColors.blue, and every other dot uses the color parameter.
 */
package app.ui.update

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import compose.EightColors

@Composable
fun HorizontalV10UpdateNavigationIndicator(
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    spacing: Dp = 8.dp,
    dotWidth: Dp = 8.dp,
    dotHeight: Dp = 8.dp,
    color: Color = EightColors.lightBlue
) {
    // The row sits at the start edge and is centred vertically, so extra width from the modifier
    // stays empty after the dots. By default the dots take 56dp: four 8dp dots plus three 8dp
    // gaps.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The dot count is fixed at four. A selectedIndex outside 0..3, such as -1 or 4,
            // matches no dot, so all four dots take the unselected color.
            repeat(4) { index ->
                Box(
                    modifier = Modifier
                        .size(dotWidth, dotHeight)
                        .background(
                            color = if (index == selectedIndex) {
                                EightColors.blue
                            } else {
                                color
                            },
                            shape = CircleShape
                        )
                )
            }
        }
    }
}
