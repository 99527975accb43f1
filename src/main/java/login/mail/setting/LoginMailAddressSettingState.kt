/*
 * Immutable state for the login mail address setting screen: the form, optional dialog states and
 * a progress flag, all with empty defaults.
 */
package login.mail.setting

data class LoginMailAddressSettingState(
    val loginMailAddressSettingFormState: LoginMailAddressSettingFormState = LoginMailAddressSettingFormState(),
    val passwordCheckDialogState: PasswordCheckDialogState? = null,
    val loginMailAddressChangeResultDialog: MailAddressChangeResult? = null,
    val isShowProgress: Boolean = false,
)
