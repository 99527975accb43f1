/*
 * Provides a single-line email text field whose placeholder is drawn by a custom decoration box.
 * EditMailAddress is stateless: the caller owns the text and gets each edit through onTextChange,
 * and the same text goes to the decoration so the placeholder follows it.
 */
package login.mail.setting

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType

/**
 * Because value is the caller's string, the field changes only once the caller passes the new text
 * back.
 */
@Composable
internal fun EditMailAddress(
    text: String,
    placeholderRes: Int,
    onTextChange: (String) -> Unit
) {
    // The email keyboard type only picks the soft keyboard layout and does not check the format.
    BasicTextField(
        value = text,
        onValueChange = onTextChange,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email
        ),
        singleLine = true,
        cursorBrush = SolidColor(MaterialTheme.colors.secondary),
        decorationBox = editMailAddressDecoration(
            editingValue = text,
            placeholderRes = placeholderRes,
        )
    )
}

/** Shows the placeholder behind the field while the text is empty. */
private fun editMailAddressDecoration(
    editingValue: String,
    placeholderRes: Int,
): @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    Box {
        // Tests the caller's text, so the placeholder comes back as soon as the caller clears it.
        if (editingValue.isEmpty()) {
            Text(
                text = stringResource(placeholderRes),
                color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)
            )
        }
        // Drawn after the placeholder inside the Box, so the editable text and cursor sit on top
        // of it.
        innerTextField()
    }
}
