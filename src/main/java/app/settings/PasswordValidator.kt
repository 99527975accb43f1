/*
 * Checks a new password in a fixed order and returns Some with the first failure, or NoneOption
 * when it is valid.
 */
package app.settings

import option.NoneOption
import option.Some
import java.util.regex.Pattern

object PasswordValidator {
    val characterKindPatterns = listOf("[0-9]", "[A-Z]", "[a-z]", "[!-/:-@\\[-`{-~]")

    /**
     * パスワードをバリデーションする
     *
     * @param newPass nullになることはない前提
     */
    fun validate(newPass: String, newPassForConfirm: String) = when {
        newPass.length !in 8..30 -> Some(AccountInputError.PASSWORD_LENGTH_INVALID)
        // Requires at least three of the four kinds: digit, upper case, lower case and ASCII
        // symbol. For example, abcdefgh1 has only two kinds, so it fails.
        characterKindPatterns.count { Pattern.compile(it).matcher(newPass).find() } < 3 -> Some(AccountInputError.PASSWORD_CHARACTER_KIND_INVALID)
        newPass != newPassForConfirm -> Some(AccountInputError.PASSWORD_DISCORDANCE_WITH_CONFIRM)
        else -> NoneOption
    }
}
