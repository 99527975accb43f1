package compose

import androidx.compose.ui.graphics.Color

/** The app palette for Compose screens: EightColors plus the light accents that only these screens use. */
object AppColors {
  val white = EightColors.white
  val blue = EightColors.blue
  val orange = EightColors.orange
  val red = EightColors.red
  val peach = EightColors.peach
  val lilac = Color(0xFFC9D6F5)
  val lightYellow = Color(0xFFFFF3A6)
  val beige = EightColors.beige
}
