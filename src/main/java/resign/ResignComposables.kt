/*
 * Draws a screen with a red alert icon, a centered HTML description, a beige info box with a
 * tappable help link, and a prominent resign button above a flat cancel button. ResignForm sends
 * each tap to the matching lambda in ResignScreenCallbacks. ResignScreen always draws that form
 * and reads two ResignViewState flags to add a progress overlay and a destructive confirmation
 * dialog on top. The dialog's buttons go to a separate EightAlertDialogCallbacks. The top bar
 * comes from ResignScreenLambdas.
 */
@file:JvmName("ResignComposables")

package resign

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.AppTypography
import compose.EightColors
import composable.button.eyeCatchL
import composable.button.flatL
import dialog.EightAlertDialogCallbacks
import dialog.alertDialog
import net.dorviria.R
import ui.progress.EightProgressOverlay

/**
 * The opt-in is required because FlowRow belongs to the experimental foundation layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ResignForm(callbacks: ResignScreenCallbacks) {
    // Scaffold's padding values are applied first so the content starts below the top bar; the
    // 20dp side and top insets are then added inside that area.
    Scaffold(
        topBar = ResignScreenLambdas.resignTitleLambda
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(horizontal = 20.dp)
                .padding(top = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is decorative, so its content description is null and accessibility
            // services skip it.
            Image(
                painter = painterResource(R.drawable.icon_alert_red),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
            )
            // The string resource is parsed as HTML, so any markup in it becomes styled spans in
            // the AnnotatedString instead of literal tags.
            Text(
                text = AnnotatedString.fromHtml(stringResource(R.string.activity_resign_description)),
                modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
                textAlign = TextAlign.Center,
                style = AppTypography.description,
            )
            // Modifier order matters here: clipping before the background rounds the beige fill's
            // corners, and padding after the background insets the text inside the fill, not
            // outside it.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(EightColors.beige)
                    .padding(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.activity_resign_premium_description1),
                    style = AppTypography.heading,
                )
                Text(
                    text = stringResource(R.string.activity_resign_premium_description2),
                    modifier = Modifier.padding(top = 12.dp),
                    style = AppTypography.body,
                )
                // FlowRow lets the link move to the next line when it does not fit beside the
                // preceding sentence, instead of being squeezed or truncated.
                FlowRow(modifier = Modifier.padding(top = 8.dp)) {
                    Text(stringResource(R.string.activity_resign_premium_description3), style = AppTypography.body)
                    // Only this link text is clickable; tapping it calls onClickHelp, while the
                    // other texts in the box ignore taps.
                    Text(
                        text = stringResource(R.string.activity_resign_premium_description4),
                        modifier = Modifier.clickable(onClick = callbacks.onClickHelp),
                        style = AppTypography.link,
                    )
                }
            }
            // Enabled is fixed at true, so the button accepts taps even while the progress overlay
            // is requested; onClickResign decides what happens next.
            eyeCatchL(
                text = stringResource(R.string.activity_resign_resign_button),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                enabled = true,
                onClick = callbacks.onClickResign
            )
            // The cancel button reuses the shared dialog-cancel string and calls onClickBack.
            flatL(
                text = stringResource(R.string.v8_dialog_button_cancel_string),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                enabled = true,
                onClick = callbacks.onClickBack
            )
        }
    }
}

/**
 * The screen keeps no state of its own; every change comes from a new ResignViewState, and all
 * user actions leave through the two callback holders.
 */
@Composable
fun ResignScreen(
    state: ResignViewState,
    screenCallbacks: ResignScreenCallbacks,
    draveNorDialogCallbacks: EightAlertDialogCallbacks,
) {
    // The form is composed first, so the overlay and dialog below are drawn on top of it.
    ResignForm(screenCallbacks)

    // show() is called from composition, so it runs again on each recomposition for as long as
    // isShowProgress stays true.
    if (state.isShowProgress) EightProgressOverlay.show()

    if (state.isShowDraveNorDialog) {
        // The dialog stays composed as long as isShowDraveNorDialog is true, and cancel is
        // routed to onDismissRequest.
        alertDialog(
            titleRes = R.string.activity_resign_confirm_dialog_title,
            messageRes = R.string.activity_resign_confirm_dialog_body,
            confirmButtonRes = R.string.activity_resign_confirm_dialog_resign,
            dismissButtonRes = R.string.v8_dialog_button_cancel_string,
            onConfirm = draveNorDialogCallbacks.onConfirm,
            onDismiss = draveNorDialogCallbacks.onDismissRequest,
            isDestructive = true,
        )
    }
}
