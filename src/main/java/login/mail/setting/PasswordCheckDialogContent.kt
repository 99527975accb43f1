/*
 * Renders the password check dialog: a title and message, the masked password field, a divider
 * under it, and a right-aligned Cancel and OK row. Nothing here changes state. The field sends
 * edits back through the handler, Cancel calls the handler's onDismiss, and OK submits the
 * password currently held in state from the view model's coroutine scope.
 */
package login.mail.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import composable.button.dialogButton
import compose.AppTypography
import compose.EightColors
import app.composables.provideEditTextSelectionColors
import net.dorviria.R
import net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingViewModel

@Composable
internal fun PasswordCheckDialogContent(
    state: PasswordCheckDialogState,
    handler: LoginMailAddressSettingViewModel.PasswordListener
) {
    Column(
        modifier = Modifier.fillMaxWidth().background(color = EightColors.white)
            .padding(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.v8_fragment_user_id_setting_dialog_check_pass_title_string),
            style = AppTypography.title,
        )
        Text(
            text = stringResource(id = R.string.v8_fragment_user_id_setting_dialog_check_pass_message_string),
            modifier = Modifier.padding(top = 20.dp),
            style = AppTypography.body,
        )
        provideEditTextSelectionColors {
            PasswordTextFieldContent(state = state, handler = handler)
        }
        // BasicTextField draws no line of its own, so this pink divider serves as the field's
        // underline.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = EightColors.pink
        )

        // Arrangement.End pushes both buttons to the right edge, with Cancel placed before OK.
        Row(
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {

            val v8_dialog_button_cancel_string: String = stringResource(id = R.string.v8_dialog_button_cancel_string)
            // Keyed on handler, so the same dismiss object is passed on each recomposition until
            // the handler changes.
            val onClickRef: () -> Unit = remember(handler) { PasswordCheckDismissRef(handler) }
            dialogButton(text = v8_dialog_button_cancel_string, onClick = onClickRef)

            val v8_dialog_button_ok_string: String = stringResource(id = R.string.v8_dialog_button_ok_string)
            // Rebuilt when handler or state changes. On click it reads state.editingPassword at
            // that moment and launches the submit in viewModelScope, so the request keeps running
            // even if the dialog leaves composition.
            remember(handler, state) { PasswordCheckOkAction(handler, state) }.let { action ->
                dialogButton(text = v8_dialog_button_ok_string, onClick = action)
            }
        }
    }
}
