/*
 * Holds the password typed into the check dialog, empty at first.
 */
package login.mail.setting

data class PasswordCheckDialogState(
    val editingPassword: String = "",
)
