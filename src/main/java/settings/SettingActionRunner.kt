/*
 * Runs one of two deferred actions chosen by kind. Kind 0 passes the stored country to the stored
 * callback, and any other value handles the result dialog of a login mail address change.
 */
package settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import login.mail.setting.MailAddressChangeResult
import net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingViewModel
import net.dorviria.component.myPage.ui.settings.loginMailAddress.ResultDialogConfirmContinuation
import net.dorviria.component.myPage.ui.settings.settingCountry.SettingCountryViewState

class SettingActionRunner(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The cast to a function type is unchecked for its parameter, so the stored target
            // must accept a Country.
            0 -> (target as (SettingCountryViewState.Country) -> Unit)(argument as SettingCountryViewState.Country)
            else -> {
                val listener = target as LoginMailAddressSettingViewModel.DialogListener
                val viewModel = listener.viewModel
                val submitResult = argument as MailAddressChangeResult
                // Dismiss the dialog, then continue only after a successful change
                viewModel.submitResult.update { null }
                if (submitResult == MailAddressChangeResult.SUCCESS) {
                    // The continuation runs in viewModelScope, so it is cancelled with the view
                    // model rather than with this call.
                    viewModel.viewModelScope.launch(block = ResultDialogConfirmContinuation(viewModel, null))
                }
            }
        }
    }
}
