/*
 * Supplies the label of a selectable item as content that receives a RowScope, filling the row's
 * width and using the selectable-item text style.
 */
package dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import compose.AppTypography
import functional.ComposableContent3

// Label drawn inside the text button of a selectable item
class SelectableItemText(val text: String) : ComposableContent3<RowScope> {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            style = AppTypography.selectableItemStyle
        )
    }
}
