/*
 * Pairs each button size with its height in dp and the matching typography style.
 */
package composable.button

import androidx.compose.ui.text.TextStyle
import compose.AppTypography

enum class ButtonSize(val buttonHeightDp: Int, val textStyle: TextStyle) {
    L(40, AppTypography.buttonLarge),
    M(36, AppTypography.buttonMedium),
    S(28, AppTypography.buttonSmall),
}
