/*
 * Draws the dialog's controlled, masked password input. It shows only state.editingPassword and
 * sends every edit to the handler, so typed text appears only once the handler updates that state.
 */
package login.mail.setting

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingViewModel

@Composable
internal fun PasswordTextFieldContent(
    state: PasswordCheckDialogState,
    handler: LoginMailAddressSettingViewModel.PasswordListener
) {
    // The let chain only names each argument and checks none for null; every argument except the
    // remembered callback is built anew on each recomposition.
    state.editingPassword.let { password ->
        Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 8.dp).let { modifier ->
            SolidColor(MaterialTheme.colors.secondary).let { color ->
                KeyboardOptions(keyboardType = KeyboardType.Password).let { options ->
                    PasswordVisualTransformation().let { transformation ->
                        val onValueChangeRef = remember(handler) { EditingPasswordChangedRef(handler) }

                        // PasswordVisualTransformation masks only the displayed text, and the
                        // value passed to onValueChange stays the plain password. The keyboard
                        // type asks for a password keyboard, and the cursor uses the theme's
                        // secondary color.
                        BasicTextField(
                            value = password,
                            onValueChange = onValueChangeRef,
                            modifier = modifier,
                            keyboardOptions = options,
                            visualTransformation = transformation,
                            cursorBrush = color,
                        )
                    }
                }
            }
        }
    }
}
