/*
 * Adapts a listener to a (String) -> Unit function by forwarding each password string to its
 * onPasswordChange.
 */
package login.mail.setting

/**
 * Reference to [PasswordCheckDialogListener.onPasswordChange] bound to [receiver].
 */
class EditingPasswordChangedRef(
    private val receiver: PasswordCheckDialogListener
) : (String) -> Unit {
    override operator fun invoke(password: String) {
        receiver.onPasswordChange(password)
    }
}
