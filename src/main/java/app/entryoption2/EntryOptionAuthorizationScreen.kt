/*
 * Renders the entry option authorization screen from an immutable view state and forwards button
 * and dialog actions through a callbacks bundle. The holder collects the view model's state and
 * passes it, with the view model's callbacks, to the stateless screen, so each new state triggers
 * recomposition. The screen either shows a progress overlay or the dialog named by the state, then
 * always draws a scrollable column with the logo, texts, the current account's name card, an
 * illustration and the next and cancel buttons.
 */
package app.entryoption2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cytatia.touch.VerticalSpacer
import compose.AppTypography
import compose.EightColors
import composable.button.negativeL
import composable.button.primaryL
import dialog.alertDialogContent
import net.dorviria.R
import net.dorviria.component.event.entryOption.EntryOptionAuthorizationViewModel
import ui.progress.EightProgressOverlay

/**
 * Shows the account name under a caption label in a yellow card with rounded corners; clip comes
 * before background so the fill is rounded, and padding comes after it so the 16dp inset stays
 * inside the yellow area.
 */
@Composable
fun EightCurrentAccountInfo(name: String, modifier: Modifier) =
    Column(
        modifier
            .clip(RoundedCornerShape(4.dp))
            .background(color = EightColors.yellow)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(stringResource(R.string.entry_option_authorization_your_account_name_label), style = AppTypography.caption)
        VerticalSpacer(4.dp, Modifier)
        Text(name, style = AppTypography.body)
    }


@Composable
fun EntryOptionAuthorizationScreen(
    viewState: EntryOptionAuthorizationViewState,
    callbacks: EntryOptionAuthorizationCallbacks
) {
    Scaffold(
        content = { padding ->
            if (viewState.isShowProgress) {
                // While progress is shown, the overlay is requested and no dialog is evaluated, so
                // a pending dialog appears only once progress ends; the content below is drawn in
                // both cases.
                EightProgressOverlay.show()
            } else {
                // ダイアログ表示処理
                when (viewState.dialogType) {
                    // A null dialogType, meaning no dialog, falls through to the empty else branch
                    // below.
                    EntryOptionDialogType.CARD_NOT_AUTHORIZED_ERROR -> {
                        val title = stringResource(R.string.v8_activity_entry_option_authorization_not_authorized_alert_title)
                        val message = stringResource(R.string.v8_activity_entry_option_authorization_not_authorized_alert_message)
                        // Dismissing and confirming both call the same callback, so the dialog
                        // offers no separate confirm action.
                        alertDialogContent(
                            title = title,
                            message = message,
                            onDismiss = callbacks.onDismissCardNotAuthorizedErrorDialog,
                            onConfirm = callbacks.onDismissCardNotAuthorizedErrorDialog
                        )
                    }
                    else -> { }
                }
            }
            Box(
                modifier = Modifier
                    .padding(padding)
                    .verticalScroll(rememberScrollState()),
                contentAlignment = Alignment.TopStart
            ) {
                // The outer Box applies the Scaffold's padding before scrolling, so content taller
                // than the screen scrolls inside the insets; this column adds its own 16dp margin.
                Column(
                    modifier = Modifier.Companion
                        .padding(16.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Image(
                        painterResource(R.drawable.eight_logo),
                        contentDescription = null,
                        Modifier
                            .width(80.dp)
                            .height(20.dp)
                    )
                    VerticalSpacer(20.dp, Modifier)
                    Text(
                        stringResource(R.string.entry_option_authorization_title),
                        color = EightColors.darkGreen, fontSize = 20.sp, fontWeight = FontWeight.W600, lineHeight = 28.sp
                    )
                    VerticalSpacer(12.dp, Modifier)
                    Text(
                        stringResource(R.string.entry_option_authorization_message),
                        style = AppTypography.description
                    )
                    VerticalSpacer(28.dp, Modifier)
                    // The name comes from the profile via the state collector.
                    EightCurrentAccountInfo(viewState.name, Modifier.fillMaxWidth())
                    VerticalSpacer(28.dp, Modifier)
                    Image(
                        painterResource(R.drawable.ill_qrcard_entry_option_privilege),
                        contentDescription = null,
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp)
                    )
                    VerticalSpacer(28.dp, Modifier)
                    // Enabled only when the view state says the first card entry is authorized, as
                    // set by the state collector.
                    primaryL(
                        stringResource(R.string.entry_option_authorization_next_button_text),
                        Modifier.fillMaxWidth(),
                        enabled = viewState.isNextButtonEnabled,
                        onClick = callbacks.onNextButtonClicked
                    )
                    VerticalSpacer(16.dp, Modifier)
                    negativeL(
                        stringResource(R.string.common_action_cancel),
                        Modifier.fillMaxWidth(),
                        false,
                        onClick = callbacks.onCancelButtonClicked
                    )
                }
            }
        }
    )
}

@Composable
fun EntryOptionAuthorizationScreenHolder(viewModel: EntryOptionAuthorizationViewModel) {
    // collectAsState without an initial value reads the current value of a StateFlow, and each
    // later emission recomposes the screen with the new state.
    val viewState by viewModel.uiState.collectAsState()
    EntryOptionAuthorizationScreen(viewState, viewModel.callbacks)
}
