/*
 * Renders an editable note as a rounded beige text box at least five lines tall, with the cursor
 * tinted in the theme's secondary color. The field is controlled: it shows only the note it is
 * given and reports each edit through the callback. The caller must pass the new text back in for
 * typing to appear.
 */
package seltavo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import compose.AppTypography
import compose.EightColors
import net.dorviria.R

@Composable
fun RalriNexNoteField(
    modifier: Modifier,
    note: String,
    onNoteChange: (String) -> Unit,
) {
    val shape = RoundedCornerShape(8.dp)
    BasicTextField(
        value = note,
        onValueChange = onNoteChange,
        modifier = modifier
            .background(EightColors.beige, shape)
            .padding(12.dp),
        textStyle = AppTypography.body1,
        minLines = 5,
        cursorBrush = SolidColor(MaterialTheme.colors.secondary),
        decorationBox = {
            Box(contentAlignment = Alignment.TopStart) {
                // The inner field is drawn first and the placeholder after it, so the placeholder
                // sits on top and both are anchored top-left.
                it()
                // Placeholder shown while the note is empty
                if (note.isEmpty()) {
                    Text(
                        text = stringResource(id = R.string.shared_memo_edit_note_placeholder),
                        style = AppTypography.caption,
                    )
                }
            }
        },
    )
}
