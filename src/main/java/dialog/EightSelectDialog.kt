/*
 * Shows a dialog whose content is a selectable list of the given texts, and reports a click
 * through the listener callback. SelectableItem draws one list row as a transparent text button
 * with a minimum touch height.
 */
package dialog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun EightSelectDialog(
    onDismissRequest: () -> Unit,
    title: String?,
    texts: List<String>,
    listener: (Int) -> Unit,
    properties: DialogProperties = DialogProperties(),
) {
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        // SelectDialogSurface returns a function, and the trailing parentheses invoke it right
        // away inside the dialog content. The title parameter is not passed on here.
        SelectDialogSurface(
            items = texts,
            onItemClick = listener
        )()
    }
}

@Composable
fun SelectableItem(modifier: Modifier, text: String, onClick: () -> Unit) {
    // The 48.dp minimum height holds even for short text, and the transparent background lets the
    // surface show through the row.
    TextButton(
        onClick = onClick,
        modifier = modifier.heightIn(min = 48.dp),
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
    ) {
        Text(text)
    }
}
