package compose

import androidx.compose.runtime.Composable

/** The app's Compose theme, the same as EightTheme. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
  EightTheme(content)
}
