/*
 * Draws a radio button as a 24 dp checked or unchecked icon, either alone or in a row with a text
 * label. The labeled version passes one interaction source to both the row and the icon. Presses
 * anywhere on the row therefore feed the same state that drives the icon's ripple.
 */
package composable.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import net.dorviria.R

@Composable
fun EightRadioButton(
    modifier: Modifier = Modifier,
    checked: Boolean,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The icon is itself selectable. Its unbounded ripple can draw beyond the 24 dp icon
        // bounds.
        Image(
            modifier = Modifier
                .size(24.dp)
                .selectable(
                    selected = checked,
                    interactionSource = interactionSource,
                    indication = ripple(bounded = false),
                    role = Role.RadioButton,
                    onClick = onClick,
                ),
            painter = painterResource(
                if (checked) R.drawable.icon_list_action_checked_blue
                else R.drawable.icon_list_action_un_checked_24
            ),
            contentDescription = null
        )
    }
}

@Composable
fun EightRadioButtonWithLabel(
    modifier: Modifier = Modifier,
    checked: Boolean,
    label: String,
    labelStyle: TextStyle,
    padding: Dp = 8.dp,
    onClick: () -> Unit,
) {
    // Remembered so the same source survives recomposition. Sharing it between the row and the
    // icon ties their press feedback together.
    val interactionSource = remember { MutableInteractionSource() }

    // The row handles clicks with no indication of its own, which makes the whole row, label
    // included, the tap target.
    Row(
        modifier = modifier
            .selectable(
                selected = checked,
                interactionSource = interactionSource,
                indication = null,
                role = Role.RadioButton,
                onClick = onClick,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon keeps its own selectable with the same onClick. A tap on the icon is handled
        // there, and a tap elsewhere on the row is handled by the row.
        EightRadioButton(checked = checked, interactionSource = interactionSource, onClick = onClick)
        Text(modifier = Modifier.padding(start = padding), text = label, style = labelStyle)
    }
}
