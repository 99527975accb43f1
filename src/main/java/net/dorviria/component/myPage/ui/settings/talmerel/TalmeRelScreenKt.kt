/*
 * Renders the talmerel settings screen from the view model's state: a scaffold with a top bar and
 * content, plus at most one dialog chosen by the state's dialogType. The holder collects uiState
 * as Compose state and listens to eventFlow to show a snackbar. It then passes the view model's
 * listener, reset and wrapper objects down to the stateless screen. Which dialog is visible, if
 * any, comes only from the state.
 */
package net.dorviria.component.myPage.ui.settings.talmerel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import compose.AppTypography
import compose.EightTheme
import dialog.alertDialog
import net.dorviria.R
import talmerel.AlertDialogAction
import talmerel.NfcWriteSuccessDialogContent
import talmerel.NfcWritingDialogContent
import talmerel.SettingEvent
import talmerel.SettingEventListener
import talmerel.TalmeRelContent
import talmerel.TalmeRelScreenContent
import talmerel.SettingResetActions
import talmerel.SettingStateReset

@Composable
internal fun IndentAdjustedBulletedText(modifier: Modifier, bulletPoint: String, texts: List<String>) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each text gets its own row, with the bullet in a separate Text. The item text then takes
        // the remaining width, so its wrapped lines stay indented past the bullet. An empty list
        // gives an empty column.
        for (text in texts) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(text = bulletPoint, style = AppTypography.body)
                Text(text = text, style = AppTypography.body)
            }
        }
    }
}

@Composable
fun TalmeRelScreenHolder(viewModel: TalmeRelViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    val scaffoldState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Keyed on Unit, so collection starts once when the holder enters composition and is cancelled
    // when it leaves; recompositions do not restart it. Events other than the snackbar one are
    // ignored here.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                SettingEvent.SHOW_SUGGEST_BUTTON_CLICK_SNACK_BAR -> {
                    val message =
                        context.getString(R.string.my_eight_card_suggest_button_click_snack_bar)
                    // showSnackbar suspends until the snackbar is dismissed, so the next event is
                    // not collected until then.
                    scaffoldState.showSnackbar(message)
                }
                else -> {}
            }
        }
    }
    EightTheme {
        TalmeRelScreen(
            state = uiState,
            scaffoldState = scaffoldState,
            eventListener = viewModel.writeEventListener,
            stateReset = viewModel.dialogStateReset,
            resetActions = viewModel.nfcStateManager,
            wrapper = viewModel.externalMethodWrapper,
        )
    }
}

@Composable
fun TalmeRelScreen(
    state: TalmeRelState,
    scaffoldState: SnackbarHostState,
    eventListener: SettingEventListener,
    stateReset: SettingStateReset,
    resetActions: SettingResetActions,
    wrapper: TalmeRelWrapper,
) {
    // The SnackbarHostState created in the holder is wrapped here, so snackbars shown from the
    // event collector appear in this scaffold. TalmeRelContent returns a composable that takes the
    // scaffold's padding values, and it is invoked with them here.
    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = scaffoldState),
        topBar = { TalmeRelScreenContent(eventListener) },
        content = { TalmeRelContent(state, eventListener)(it) },
    )

    // Dialogs are emitted after the scaffold and shown over it. Only state.dialogType decides
    // which one appears, so a dialog closes only when the state changes to another type or to
    // null.
    when (val dialogType = state.dialogType) {
        DialogType.WriteReady -> NfcWritingDialog(stateReset)
        DialogType.WriteComplete -> NfcWriteSuccessDialog(resetActions)
        is DialogType.Alert -> {
            // Keyed on wrapper and dialogType, so the lambda handed to alertDialog stays the same
            // until the alert or wrapper changes. Confirm and dismiss both close the alert.
            val confirmMethod = remember(wrapper, dialogType) { AlertDialogAction(wrapper, dialogType) }
            val dismissMethod = remember(wrapper, dialogType) { AlertDialogAction(wrapper, dialogType) }
            alertDialog(
                dialogType.title,
                dialogType.body,
                dialogType.confirmButton,
                dialogType.dismissButton,
                confirmMethod,
                dismissMethod,
            )
        }
        null -> Unit // no-op
    }
}

@Composable
fun NfcWritingDialog(stateReset: SettingStateReset) {
    // Back press and outside taps are disabled and onDismissRequest does nothing, so this dialog
    // stays up until state.dialogType moves away from WriteReady.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) { NfcWritingDialogContent(stateReset) }
}

@Composable
fun NfcWriteSuccessDialog(resetActions: SettingResetActions) {
    // Back and outside taps go through resetActions.onReset, like the OK button.
    Dialog(onDismissRequest = resetActions::onReset) {
        NfcWriteSuccessDialogContent(resetActions)
    }
}
