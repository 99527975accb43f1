/*
 * Provides a PIN entry field built on a `BasicTextField` whose own text is drawn at zero size,
 * with `PinDigitCells` drawing the visible digits. It also provides the blinking bar that
 * `PinDigitCells` places in the next empty cell. The caller owns the value: each edit goes out
 * through `onValueChanged` and only appears once the caller passes the new text back in.
 */
package app.accountlink

import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun BlinkingCursor(modifier: Modifier) {
	val infiniteTransition = rememberInfiniteTransition(label = "")
	// The keyframes hold full opacity from 0 to 499 ms, then jump to zero at 500 ms and hold until
	// 999 ms. This gives a hard on/off blink once per second rather than a fade.
	val alpha by infiniteTransition.animateFloat(initialValue = 1f, targetValue = 0f, animationSpec = infiniteRepeatable(animation = keyframes {
		durationMillis = 1000
		1f at 0
		1f at 499
		0f at 500
		0f at 999
	}), label = "")
	// The bar is 2 dp wide, and its height comes from the modifier the caller passes in.
	Box(modifier = modifier.width(2.dp).alpha(alpha).background(MaterialTheme.colors.secondary))
}

@Composable
fun PinInputField(text: String, onValueChanged: (String) -> Unit, modifier: Modifier) {
	// The field's own text is hidden; the digits are drawn by PinDigitCells.
	BasicTextField(value = text, textStyle = TextStyle(fontSize = 0.sp), onValueChange = { onValueChanged(it) }, modifier = modifier, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword), decorationBox = { innerTextField ->
		PinDigitCells(text).invoke(innerTextField)
	})
}
