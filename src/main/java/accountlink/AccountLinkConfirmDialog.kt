/*
 * Shows a confirmation dialog before linking an account with a named media. The dialog has a
 * centered link icon and title, an explanation and a notice, then agree and cancel buttons stacked
 * full width. The first overload only lays out the texts and callbacks it is given. The second
 * overload resolves every text from string resources formatted with the media name, and forwards
 * three callbacks from one object. A back press or an outside tap reaches onDismissRequest, which
 * is kept apart from the cancel button's onCancelClick.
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import cytatia.touch.VerticalSpacer
import composable.button.primaryL
import composable.button.primaryWhiteL
import compose.AppTypography
import compose.EightColors
import net.dorviria.R

@Composable
fun AccountLinkConfirmDialog(
    title: String,
    provideInfoDescription: String,
    noticeDescription: String,
    agreeButtonText: String,
    onAgreeClick: () -> Unit,
    onCancelClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Compose Dialog calls onDismissRequest on a back press or a tap outside the window.
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(
            shape = RoundedCornerShape(8.dp),
        ) {
            // The column aligns children to the start, so the icon and title center themselves
            // through their own align modifier while the descriptions stay start-aligned.
            Column(
                modifier = Modifier.padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.icon_link_blue),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.CenterHorizontally),
                )
                Spacer(modifier = Modifier.height(20.dp))
                // The title is centered both as a block and per line, so a long media name that
                // wraps still reads centered.
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = AppTypography.title.copy(color = EightColors.blue),
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                )
                VerticalSpacer(16.dp, Modifier)
                Text(
                    text = provideInfoDescription,
                    style = AppTypography.body,
                    lineHeight = 21.sp,
                )
                VerticalSpacer(16.dp, Modifier)
                Text(
                    text = noticeDescription,
                    style = AppTypography.caption,
                    lineHeight = 18.sp,
                )
                VerticalSpacer(24.dp, Modifier)
                // Agree sits above cancel, and both stretch to the column width minus the 24 dp
                // side padding.
                primaryL(
                    text = agreeButtonText,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onAgreeClick,
                )
                VerticalSpacer(12.dp, Modifier)
                // The cancel label always comes from a shared common string, unlike every other
                // text here.
                primaryWhiteL(
                    text = stringResource(R.string.common_action_cancel),
                    modifier = Modifier.fillMaxWidth(),
                    false,
                    onClick = onCancelClick,
                )
            }
        }
    }
}

/**
 * Callers only supply the media name and callbacks, because every displayed string is resolved
 * here.
 */
@Composable
fun AccountLinkConfirmDialog(
    mediaName: String,
    callbacks: AccountLinkConfirmDialogCallbacks,
) {
    // The title and both descriptions take mediaName as their format argument, while the agree
    // text takes none.
    AccountLinkConfirmDialog(
        title = stringResource(R.string.dialog_account_link_confirm_title, mediaName),
        provideInfoDescription = stringResource(R.string.dialog_account_link_confirm_provide_info_description, mediaName),
        noticeDescription = stringResource(R.string.dialog_account_link_confirm_notice_description, mediaName),
        agreeButtonText = stringResource(R.string.dialog_account_link_agree_button),
        onAgreeClick = callbacks.onAgreeClick,
        onCancelClick = callbacks.onCancelClick,
        onDismissRequest = callbacks.onDismissRequest,
    )
}
