/*
 * Shows the PC account-link PIN step, driven entirely by the view model's state and callbacks. The
 * view-model overload collects uiState and passes it, with three callback groups, to a stateless
 * overload. That overload draws the form, one of two dialogs and a progress spinner independently
 * from flags in the state. The form is a top bar whose navigation triggers cancel, plus a
 * scrolling column ending in the PIN field, which gets focus once each time the form enters
 * composition.
 */
package net.dorviria.component.main.ui.prinodor.pin

import accountlink2.AccountLinkPinMissMatchErrorDialogCallbacks
import app.accountlink.AccountLinkForPcPinInputNetworkErrorDialogCallbacks
import app.accountlink.AccountLinkForPcPinInputScreenCallbacks
import app.accountlink.PinInputField
import cytatia.touch.VerticalSpacer
import composable.bars.EightTopAppBar
import composable.bars.ToolbarNavigation
import compose.AppTypography
import compose.EightColors
import compose.EightTheme
import dialog.ConnectionErrorDialog
import dialog.alertDialogContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.dorviria.R

/**
 * The caller creates focusRequester and this form only attaches it to the PIN field, so the
 * caller's focus request reaches that field.
 */
@Composable
fun AccountLinkForPcPinInputForm(
    viewState: AccountLinkForPcPinInputViewState,
    callbacks: AccountLinkForPcPinInputScreenCallbacks,
    focusRequester: FocusRequester,
) {
    // imePadding lifts the whole scaffold above the soft keyboard, so the PIN field stays visible
    // while typing.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            EightTopAppBar(
                title = stringResource(R.string.account_link_pc_pin_input_app_bar_title),
                navigation = ToolbarNavigation(callbacks.onCancelButtonClicked),
            )
        },
    ) { innerPadding ->
        val scrollState = rememberScrollState()
        // Modifier order matters: innerPadding comes before background so the white fill starts
        // below the top bar, and the 20dp side padding comes after it so the white still spans the
        // full width.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .background(EightColors.white)
                .padding(horizontal = 20.dp)
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            VerticalSpacer(28.dp, Modifier)

            Text(
                text = stringResource(R.string.account_link_pc_pin_input_caption),
                style = AppTypography.caption,
            )

            VerticalSpacer(16.dp, Modifier)

            Text(
                text = stringResource(R.string.account_link_pc_pin_input_description),
                style = AppTypography.description,
            )

            VerticalSpacer(28.dp, Modifier)

            // The field shows viewState.pinInputText and reports edits through onPinFieldChanged,
            // so what appears follows the view model's state.
            PinInputField(
                text = viewState.pinInputText,
                onValueChanged = callbacks.onPinFieldChanged,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .focusRequester(focusRequester),
            )
        }
    }
}

@Composable
fun AccountLinkForPcPinInputScreen(viewModel: AccountLinkForPcPinInputViewModel) {
    // collectAsState recomposes this screen each time uiState emits a new value.
    val uiState by viewModel.uiState.collectAsState()
    EightTheme {
        // The named arguments select the stateless overload below, so this call does not recurse.
        AccountLinkForPcPinInputScreen(
            viewState = uiState,
            callbacks = viewModel.callbacks,
            mismatchCallbacks = viewModel.incorrectPinDialogCallbacks,
            networkErrorCallbacks = viewModel.dialogCallbacks,
        )
    }
}

@Composable
fun AccountLinkForPcPinInputScreen(
    viewState: AccountLinkForPcPinInputViewState,
    callbacks: AccountLinkForPcPinInputScreenCallbacks,
    mismatchCallbacks: AccountLinkPinMissMatchErrorDialogCallbacks,
    networkErrorCallbacks: AccountLinkForPcPinInputNetworkErrorDialogCallbacks,
) {
    // Form, dialog and spinner are checked separately, so any combination can appear at once, for
    // example the spinner over the form.
    if (viewState.isShowForm) {
        // remember keeps one requester across recompositions; a new one is made if the form leaves
        // and comes back.
        val focusRequester = remember { FocusRequester() }
        // Focus the PIN field once when the form is shown.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
        AccountLinkForPcPinInputForm(viewState = viewState, callbacks = callbacks, focusRequester = focusRequester)
    }
    // null shows no dialog, and each dialog enum value gets its own branch, so adding a value
    // requires a new branch here.
    when (viewState.dialog) {
        null -> Unit
        // The re-enter button and a dismissal go to separate mismatch callbacks, so each can be
        // handled differently.
        AccountLinkForPcPinInputViewState.PinInputDialog.PIN_MISMATCH -> {
            alertDialogContent(
                message = stringResource(R.string.account_link_pc_pin_input_pin_incorrect),
                confirmButtonRes = R.string.account_link_pc_pin_input_re_enter,
                onConfirm = mismatchCallbacks.onOkButtonClicked,
                onDismiss = mismatchCallbacks.onDismissRequest,
            )
        }
        AccountLinkForPcPinInputViewState.PinInputDialog.NETWORK_ERROR -> {
            // Only dismissal is wired for the network error dialog.
            ConnectionErrorDialog(
                onDismiss = networkErrorCallbacks.onDismissRequest,
            )
        }
    }
    // The spinner is emitted after the form, so it is drawn on top of it.
    if (viewState.isProgress) Progress()
}

/**
 * A full-screen box that centers a 36dp blue spinner.
 */
@Composable
fun Progress() = Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    CircularProgressIndicator(modifier = Modifier.size(36.dp), color = EightColors.blue)
}
