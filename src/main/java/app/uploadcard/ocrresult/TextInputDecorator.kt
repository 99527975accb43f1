/*
 * Draws the frame around a text field: a row whose background shows whether the input is valid,
 * then the field, then a blue edit icon at the end.
 */
package app.uploadcard.ocrresult

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import compose.EightColors

@Composable
fun TextInputDecorator(
    decorationState: ValidationProperty,
    innerTextField: @Composable () -> Unit,
) {
    // Only the start corners get a 4dp radius, so the end edge stays square.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(38.dp)
            .background(
                if (decorationState.isValid) {
                    // A valid state keeps the plain white background.
                    EightColors.white
                } else {
                    // Any invalid state switches to pale orange.
                    EightColors.paleOrange
                },
                shape = RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp),
            )
            .padding(start = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the field all the width the icon leaves, keeping the icon at the end.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            innerTextField()
        }
        // 8dp start and 16dp end padding set the icon's gaps from the text and the row edge.
        Icon(
            painter = painterResource(id = net.dorviria.R.drawable.icon_edit_blue_20),
            contentDescription = "",
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            tint = EightColors.blue,
        )
    }
}
