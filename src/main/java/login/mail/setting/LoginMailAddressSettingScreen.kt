/*
 * Builds the Compose UI for changing the login mail address: a scaffolded form showing the current
 * address and two fields for the new address and its confirmation, with a password-check dialog, a
 * result alert and a progress overlay layered on top. One state object drives everything: the form
 * always renders, each dialog appears only while its nullable state is non-null, and the overlay
 * appears only while the progress flag is set. User actions leave through three listener
 * interfaces (form, password dialog, result dialog), so these functions keep no state beyond
 * remembered callbacks.
 */
package login.mail.setting

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.composables.provideEditTextSelectionColors
import dialog.alertDialog
import net.dorviria.R
import net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingViewModel.EventListener
import net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingViewModel.PasswordListener
import net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingViewModel.ResultDialogEventListener
import compose.AppTypography
import compose.EightColors
import ui.progress.EightProgressOverlay

@Composable
fun LoginMailAddressSettingScreen(
    loginMailAddressSettingState: LoginMailAddressSettingState,
    eventListener: EventListener,
    passwordCheckDialogEventListener: PasswordListener,
    resultDialogEventListener: ResultDialogEventListener,
) {
    LoginMailAddressSettingForm(
        state = loginMailAddressSettingState.loginMailAddressSettingFormState,
        eventListener = eventListener
    )

    // Nothing here hides the dialog; it stays composed until the state passed in turns this field
    // back to null.
    loginMailAddressSettingState.passwordCheckDialogState?.let {
        PasswordCheckDialog(it, passwordCheckDialogEventListener)
    }

    loginMailAddressSettingState.loginMailAddressChangeResultDialog?.let {
        LoginMailAddressChangeResultDialog(it, resultDialogEventListener)
    }

    // Composed after the form so that, while the flag is true, the overlay draws above it.
    if (loginMailAddressSettingState.isShowProgress) {
        EightProgressOverlay()
    }
}

@Composable
fun LoginMailAddressSettingForm(
    state: LoginMailAddressSettingFormState,
    eventListener: EventListener
) {
    Scaffold(
        topBar = {
            SettingTopBarContent(eventListener)
        },
        content = { innerPadding ->
            LoginMailAddressSettingContent(innerPadding, state, eventListener)
        },
    )
}

@Composable
fun LoginMailAddressChangeResultDialog(
    result: MailAddressChangeResult,
    listener: ResultDialogEventListener,
) {
    // Keyed on both listener and result so the same lambda instance survives recompositions and is
    // rebuilt only when either changes; passing the result back tells the listener which outcome
    // was closed.
    val handleResultDialogDismiss: () -> Unit = remember(
        listener,
        result,
    ) {
        {
            listener.onResultDialogDismiss(result)
        }
    }

    // Confirm and dismiss share one handler, so tapping the button and dismissing the alert report
    // the same event.
    alertDialog(
        titleRes = result.titleRes,
        messageRes = result.messageRes,
        onConfirm = handleResultDialogDismiss,
        onDismiss = handleResultDialogDismiss,
    )
}

@Composable
fun PasswordCheckDialog(state: PasswordCheckDialogState, listener: PasswordListener) {
    // Remembering the bound method reference keeps onDismissRequest the same object between
    // recompositions unless the listener changes.
    val onDismiss = remember(listener) {
        listener::onPasswordCheckDismissRequest
    }
    Dialog(
        onDismissRequest = onDismiss
    ) {
        PasswordCheckDialogContent(state, listener)
    }
}

@Composable
fun CurrentLoginMailArea(text: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.v8_fragment_user_id_setting_current_mair_address_string),
            modifier = Modifier.padding(top = 16.dp),
            style = AppTypography.sectionTitle
        )
        // Shows the given text as is; an empty string leaves a blank line between the title and
        // the divider.
        Text(
            text = text,
            modifier = Modifier.padding(top = 14.dp, bottom = 12.dp),
            style = AppTypography.body
        )
        Divider(
            modifier = Modifier
                .fillMaxWidth(),
            color = EightColors.peach
        )
    }
}

@Composable
fun NextLoginMailAddressArea(
    nextLoginMailAddress: String,
    nextConfirmLoginMailAddress: String,
    onNextChange: (String) -> Unit,
    onConfirmChange: (String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.v8_fragment_user_id_setting_new_login_id_title_string),
            modifier = Modifier.padding(top = 32.dp),
            style = AppTypography.sectionTitle
        )
        // The new address and its confirmation are separate values with separate callbacks;
        // nothing in this function compares them.
        EditMailAddress(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            text = nextLoginMailAddress,
            labelId = R.string.v8_fragment_user_id_setting_new_login_id_string,
            onTextChange = onNextChange
        )
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = EightColors.peach
        )
        EditMailAddress(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            text = nextConfirmLoginMailAddress,
            labelId = R.string.v8_fragment_user_id_setting_new_login_id_check_string,
            onTextChange = onConfirmChange
        )
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = EightColors.peach
        )
    }
}

@Composable
fun EditMailAddress(
    modifier: Modifier,
    text: String,
    @StringRes labelId: Int,
    onTextChange: (String) -> Unit
) {
    // The caller's modifier comes first, so its top padding is applied before the fixed 48 dp
    // height, giving both input rows the same height.
    Row(
        modifier = modifier.height(48.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        provideEditTextSelectionColors {
            // The named argument placeholderRes does not match this function's parameters, so this
            // call resolves to another EditMailAddress overload rather than recursing, and it runs
            // inside the selection-color provider.
            EditMailAddress(
                placeholderRes = labelId,
                text = text,
                onTextChange = onTextChange
            )
        }
    }
}
