/*
 * Draws a four-cell PIN display as the decoration of a text field. The real inner field is placed
 * first, and a row of four boxes follows. Each box shows the character at its index of `pin`, and
 * a blinking cursor marks the next empty cell.
 */
package app.accountlink

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.AppColors
import compose.AppTypography

class PinDigitCells(private val pin: String) {
	@Composable
	operator fun invoke(innerTextField: @Composable () -> Unit) {
		// The inner field must still be composed here so it keeps focus and receives keyboard
		// input, even though its text is drawn at zero size.
		innerTextField()
		// The row is sized to its minimum intrinsic width, and each cell gets weight 1, so all
		// four cells end up the same width.
		Row(modifier = Modifier.width(IntrinsicSize.Min), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
			// There are always exactly four cells. Characters past index 3 are not shown, and once
			// `pin` has four or more characters, no cell gets a cursor.
			for (i in 0..3) {
				Box(modifier = Modifier.weight(1f).height(IntrinsicSize.Min).defaultMinSize(40.dp, 44.dp).background(AppColors.red), contentAlignment = Alignment.TopStart) {
					// For example, with `pin = "12"`, cells 0 and 1 show digits, cell 2 shows the
					// cursor, and cell 3 stays blank.
					val char = when {
						i < pin.length -> pin[i]
						else -> null
					}
					Text(modifier = Modifier.align(Alignment.Center).padding(10.dp), text = char?.toString() ?: "", style = AppTypography.pinDigit.copy(textAlign = TextAlign.Center))
					// The cursor sits in the cell where the next digit will go.
					if (pin.length == i) {
						BlinkingCursor(modifier = Modifier.align(Alignment.Center).defaultMinSize(minHeight = 44.dp).fillMaxHeight().padding(vertical = 10.dp))
					}
				}
			}
		}
	}
}
