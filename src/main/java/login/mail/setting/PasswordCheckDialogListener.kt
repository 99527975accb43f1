/*
 * Receives password edits and dismissal from the password check dialog.
 */
package login.mail.setting

interface PasswordCheckDialogListener {
    fun onPasswordChange(newPassword: String)

    fun onDismiss()
}
