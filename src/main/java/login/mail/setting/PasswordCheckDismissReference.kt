/*
 * Wraps a listener as a plain function that calls its onDismiss.
 */
package login.mail.setting

internal class PasswordCheckDismissReference(
    private val receiver: PasswordCheckDialogListener,
): () -> Unit {
    override fun invoke() {
        receiver.onDismiss()
    }
}
