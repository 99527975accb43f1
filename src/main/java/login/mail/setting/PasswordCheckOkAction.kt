package login.mail.setting

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingViewModel
import net.dorviria.component.myPage.ui.settings.loginMailAddress.PasswordCheckSubmitContinuation

/**
 * OK button action of the password check dialog: submits the entered password
 * in the view model's scope.
 */
internal class PasswordCheckOkAction(
    val handler: LoginMailAddressSettingViewModel.PasswordListener,
    val state: PasswordCheckDialogState
) : () -> Unit {

    /**
     * viewModelScope keeps the submit running after the dialog leaves composition.
     */
    override operator fun invoke() {
        // The password is read when tapped, not when built, so a remembered action still submits
        // the latest text.
        state.editingPassword.let { password ->
            handler.viewModel.viewModelScope.launch {
                PasswordCheckSubmitContinuation(handler.viewModel, password)()
            }
        }
    }
}
