/*
 * Renders a single-line text field whose background and trailing edit icon come from
 * TextInputDecorator, driven by the passed ValidationProperty.
 */
package app.uploadcard.ocrresult

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

@Composable
fun TextInputAreaContent(
    value: String,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions,
    decorationState: ValidationProperty,
) {
    // The caller owns the text: value is shown as given and every edit goes only to onValueChange,
    // so the field changes only when the caller updates its state. The 38dp height matches the
    // decorator's row.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp)
            .height(38.dp),
        keyboardOptions = keyboardOptions,
        cursorBrush = SolidColor(MaterialTheme.colors.secondary),
        singleLine = true,
        decorationBox = { innerTextField ->
            TextInputDecorator(
                decorationState = decorationState,
                innerTextField = innerTextField,
            )
        },
    )
}
