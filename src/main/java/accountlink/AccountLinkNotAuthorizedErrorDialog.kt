/*
 * Shows a modal error dialog saying that account linking was not authorized. It contains an alert
 * icon, an orange title, a description, a bold reason, a request text and a full-width OK button.
 * The dialog keeps no state of its own. Dismiss requests and OK clicks both go to the supplied
 * callbacks, so the caller must take the dialog out of composition to close it.
 */
package accountlink

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import cytatia.touch.VerticalSpacer
import compose.AppTypography
import compose.EightColors
import composable.button.primaryL
import net.dorviria.R

/**
 * The dialog stays on screen for as long as the caller keeps composing it.
 */
@Composable
internal fun AccountLinkNotAuthorizedErrorDialog(
    callbacks: NotAuthorizedErrorDialogCallbacks
) {
    // Compose's Dialog calls this on a back press or a tap outside the dialog. Neither event hides
    // the dialog unless the callback does.
    Dialog(onDismissRequest = callbacks.onDismissRequest) {
        Surface(shape = RoundedCornerShape(8.dp)) {
            // Children align to the start by default. Only the icon, title and description opt
            // into horizontal centering, so the reason and request texts stay left-aligned.
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Together with the 24dp padding, this puts the icon 26dp below the surface's top
                // edge.
                VerticalSpacer(2.dp, Modifier)
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = R.drawable.icon_alert_red),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.CenterHorizontally)
                )
                VerticalSpacer(14.dp, Modifier)
                // copy keeps the rest of the headline style and overrides only the color.
                Text(
                    text = stringResource(R.string.dialog_account_link_not_authorized_title),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = AppTypography.headline.copy(color = EightColors.orange),
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )
                VerticalSpacer(20.dp, Modifier)
                // The block is centered but has no textAlign, so wrapped lines stay start-aligned
                // inside it.
                Text(
                    text = stringResource(R.string.dialog_account_link_not_authorized_description),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = AppTypography.body,
                    lineHeight = 21.sp
                )
                VerticalSpacer(16.dp, Modifier)
                Text(
                    text = stringResource(R.string.dialog_account_link_not_authorized_reason),
                    style = AppTypography.body.copy(fontWeight = FontWeight.Bold),
                    lineHeight = 21.sp
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.dialog_account_link_not_authorized_request),
                    style = AppTypography.body,
                    lineHeight = 21.sp
                )
                VerticalSpacer(24.dp, Modifier)
                // The button only forwards the click. Closing the dialog after OK is up to
                // callbacks.onOkClick.
                primaryL(
                    text = stringResource(R.string.v8_dialog_button_ok_string),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = callbacks.onOkClick
                )
            }
        }
    }
}
