/*
 * Holds the app's fixed palette as Compose Color constants, which EightTheme uses for its Material
 * colors.
 */
package compose

import androidx.compose.ui.graphics.Color

/**
 * Declared as an object, so each Color is created once and shared by every caller.
 */
object EightColors {
  val blue = Color(0xFF0054FF)
  val paleBlue = Color(0xFFF2F7FF)
  val red = Color(0xFFFF134C)
  val offWhite = Color(0xFFF5F7F8)
  val slateGray = Color(0xFF9CAAB4)
  val paleGray = Color(0xFFF2F4F5)
  val lightSkyBlue = Color(0xFFE1F0FB)
  val blueGray = Color(0xFFACBBC6)
  val orange = Color(0xFFF5990D)
  val yellow = Color(0xFFFFCB13)
  val cream = Color(0xFFFFFBEE)
  val palePink = Color(0xFFFFEFED)
  val darkNavy = Color(0xFF0E202E)
  val black = Color(0xFF000000)
  val dimGray = Color(0xFF595959)
  val gray = Color(0xFF8C8C8C)
  val darkGray = Color(0xFFA6A6A6)
  val silver = Color(0xFFCCCCCC)
  val lightGray = Color(0xFFD7D7D7)
  val gainsboro = Color(0xFFE0E0E0)
  val whiteSmoke = Color(0xFFEDEDED)
  val white = Color(0xFFFFFFFF)
  val gold = Color(0xFFDBBB09)
  val iceGray = Color(0xFFF0F3F5)
  val azure = Color(0xFF007EFF)
  val royalBlue = Color(0xFF1B63D2)
  val teal = Color(0xFF16A8A8)
  val paleLavender = Color(0xFFE9F0FD)
  /**
   * lightBlue, lightRed and emptyBackground are aliases that read the colors declared above.
   * Object properties initialize in order, so these must stay after their sources, and they change
   * whenever those sources change.
   */
  val lightBlue = lightSkyBlue
  val lightRed = palePink
  val emptyBackground = offWhite
  val paleOrange = Color(0xFFFFF1E0)
  val peach = Color(0xFFFFD9CF)
  val beige = Color(0xFFF5EFE3)
  val pink = Color(0xFFFFC0CB)
  val darkGreen = Color(0xFF1F5C45)
  val lilac = Color(0xFFCBB8EA)
  val cyan = Color(0xFF0095C8)
}
