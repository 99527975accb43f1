/*
 * Shows a modal dialog after an account link or login finishes, built from one shared layout with
 * a check icon, a title, a message and a full-width OK button. Four wrappers pick the title by
 * flow (link or login) and the message by whether the PC variant applies. They pass the callback
 * holder's two lambdas through unchanged. The dialog keeps no visibility state, so the caller
 * shows it by composing it and hides it by leaving it out of composition when either callback
 * fires.
 */
@file:JvmName("AccountLinkCompleteDialogs")

package accountlink

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import cytatia.touch.VerticalSpacer
import composable.button.primaryL
import compose.AppTypography
import compose.EightColors
import net.dorviria.R

/**
 * Neither callback closes the dialog by itself. The platform dialog calls onDismissRequest on back
 * press or an outside tap, while only the button calls onOkClick, so both usually need to clear
 * the caller's show flag.
 */
@Composable
fun AccountLinkCompleteDialog(
    title: String,
    message: String,
    onDismissRequest: () -> Unit,
    onOkClick: () -> Unit
) {
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(shape = RoundedCornerShape(8.dp)) {
            Column(
                modifier = Modifier.padding(
                    start = 24.dp,
                    top = 32.dp,
                    end = 24.dp,
                    bottom = 24.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // contentDescription is null, so screen readers treat the check icon as decorative
                // and announce only the title and message.
                Image(
                    painter = painterResource(R.drawable.icon_outlined_blue_check),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp)
                )

                VerticalSpacer(height = 20.dp, modifier = Modifier)

                // The title uses the headline style recolored blue through copy, which keeps the
                // style's other attributes; it sets no textAlign, so a title that wraps is
                // start-aligned while the Column still centers the block.
                Text(
                    text = title,
                    lineHeight = 24.sp,
                    style = AppTypography.headline.copy(
                        color = EightColors.blue
                    )
                )

                VerticalSpacer(height = 16.dp, modifier = Modifier)

                Text(
                    text = message,
                    style = AppTypography.body,
                    lineHeight = 21.sp,
                    textAlign = TextAlign.Center
                )

                VerticalSpacer(height = 24.dp, modifier = Modifier)

                // The button fills the width and takes its label from the shared OK string
                // resource.
                primaryL(
                    stringResource(R.string.v8_dialog_button_ok_string),
                    Modifier.fillMaxWidth(),
                    onClick = onOkClick
                )
            }
        }
    }
}

/**
 * The PC variants share their titles with the non-PC ones and differ only in the message: here the
 * link title is paired with the PC message.
 */
@Composable
fun AccountLinkForPcLinkCompleteDialog(callbacks: LinkCompleteDialogCallbacks) {
    AccountLinkCompleteDialog(
        title = stringResource(R.string.dialog_account_link_link_complete_title),
        message = stringResource(R.string.dialog_account_link_pc_complete_message),
        onDismissRequest = callbacks.onDismissRequest,
        onOkClick = callbacks.onOkClick
    )
}

@Composable
fun AccountLinkForPcLoginCompleteDialog(callbacks: LoginCompleteDialogCallbacks) {
    AccountLinkCompleteDialog(
        title = stringResource(R.string.dialog_account_link_login_complete_title),
        message = stringResource(R.string.dialog_account_link_pc_complete_message),
        onDismissRequest = callbacks.onDismissRequest,
        onOkClick = callbacks.onOkClick
    )
}

@Composable
fun AccountLinkLinkCompleteDialog(callbacks: LinkCompleteDialogCallbacks) {
    AccountLinkCompleteDialog(
        title = stringResource(R.string.dialog_account_link_link_complete_title),
        message = stringResource(R.string.dialog_account_link_complete_message),
        onDismissRequest = callbacks.onDismissRequest,
        onOkClick = callbacks.onOkClick
    )
}

@Composable
fun AccountLinkLoginCompleteDialog(callbacks: LoginCompleteDialogCallbacks) {
    AccountLinkCompleteDialog(
        title = stringResource(R.string.dialog_account_link_login_complete_title),
        message = stringResource(R.string.dialog_account_link_complete_message),
        onDismissRequest = callbacks.onDismissRequest,
        onOkClick = callbacks.onOkClick
    )
}
