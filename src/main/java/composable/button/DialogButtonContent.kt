/*
 * Supplies a dialog button's label as row content. It draws the held text in the dialog button
 * style and ignores the row scope.
 */
package composable.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import compose.AppTypography
import functional.ComposableContent3

class DialogButtonContent(private val text: String) : ComposableContent3<RowScope> {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(text = text, style = AppTypography.dialogButton)
    }
}
