/*
 * Wraps composable content in a MaterialTheme whose light palette is built from EightColors, so
 * descendants read these colors through MaterialTheme.colors.
 */
package compose

import androidx.compose.runtime.Composable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors

@Composable
fun EightTheme(content: @Composable () -> Unit) {
  // Primary is white with dark navy content on it, and the blue accent is the secondary color.
  MaterialTheme(
    colors = lightColors(
      primary = EightColors.white,
      secondary = EightColors.blue,
      onPrimary = EightColors.darkNavy,
      onSecondary = EightColors.white,
      // ダークモードはサポートしない
      background = EightColors.white,
      onBackground = EightColors.darkNavy,
      primaryVariant = EightColors.offWhite,
      secondaryVariant = EightColors.blue
    ),
    content = content
  )
}
