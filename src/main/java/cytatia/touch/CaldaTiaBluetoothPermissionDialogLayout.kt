/*
 * Draws the body of a dialog that explains the Bluetooth permission request: a yellow rounded card
 * holding a centered column of title, picture, message, location note and an OK button. The only
 * input is onClickOK, which the button calls unchanged, so closing the dialog or requesting the
 * permission is up to the caller. All text is read from string resources during composition.
 */
package cytatia.touch

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import compose.AppTypography
import compose.EightColors
import composable.button.primaryM
import net.dorviria.R

@Composable
fun CaldaTiaBluetoothPermissionDescriptionDialogLayout(
    onClickOK: () -> Unit
) {
    // The surface has no size modifier, so its width comes from the constraints of whatever hosts
    // this layout, and the children that fill the width fill that.
    Surface(
        shape = RoundedCornerShape(8.dp),
        color = EightColors.yellow
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                modifier = Modifier.padding(horizontal = 40.dp),
                text = buildAnnotatedString {
                    // The title is joined from three resources so that only the middle piece is
                    // drawn in blue; their order here is the reading order, so translations must
                    // split the sentence the same way.
                    append(stringResource(R.string.bluetooth_caldatia_permission_dialog_title_before_bluetooth_text))
                    withStyle(SpanStyle(color = EightColors.blue)) {
                        append(stringResource(R.string.bluetooth_caldatia_permission_dialog_title_bluetooth_text))
                    }
                    append(stringResource(R.string.bluetooth_caldatia_permission_dialog_title_after_bluetooth_text))
                },
                textAlign = TextAlign.Center,
                style = AppTypography.titleStyle
            )
            Spacer(modifier = Modifier.height(12.dp))
            // A null content description marks the picture as decorative for accessibility
            // services. The aspect ratio sets the height from the width: a 360dp-wide card gives a
            // 162dp-tall picture.
            Image(
                painter = painterResource(R.drawable.bitmap_ble_permission_dialog),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(40f / 18f)
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                modifier = Modifier.padding(horizontal = 40.dp),
                text = stringResource(R.string.bluetooth_permission_dialog_message),
                textAlign = TextAlign.Center,
                style = AppTypography.bodyStyle
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                modifier = Modifier.padding(horizontal = 40.dp),
                text = stringResource(R.string.bluetooth_permission_dialog_location_message),
                textAlign = TextAlign.Center,
                style = AppTypography.captionStyle
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Padding comes after fillMaxWidth, so the button keeps the same 40dp side margins as
            // the texts: on a 360dp card it is 280dp wide and 36dp high.
            primaryM(
                text = stringResource(R.string.common_action_ok),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp)
                    .height(36.dp),
                onClick = onClickOK
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
