package login.mail.setting

/**
 * Reference to [PasswordCheckDialogListener.onDismiss] bound to [receiver].
 */
class PasswordCheckDismissRef(
    private val receiver: PasswordCheckDialogListener
) : () -> Unit {
    /**
     * Holds no state, so one instance per receiver can be remembered across recompositions.
     */
    override operator fun invoke() {
        receiver.onDismiss()
    }
}
