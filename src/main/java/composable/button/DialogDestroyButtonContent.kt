/*
 * Works like the plain dialog button content, but styles the label with the destroy button text
 * style for a destructive dialog action.
 */
package composable.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import compose.AppTypography
import functional.ComposableContent3

class DialogDestroyButtonContent(private val text: String) : ComposableContent3<RowScope> {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(text = text, style = AppTypography.dialogDestroyButton)
    }
}
