/*
 * Checks a mail address and returns Some with the first error found, or NoneOption when it is
 * valid.
 */
package app.settings

import option.NoneOption
import option.Some
import java.util.regex.Pattern

object MailAddressValidator {
    val emailPattern = Pattern.compile("^[-A-Za-z0-9_.+]+@([-A-Za-z0-9_]+\\.)+[A-Za-z]{2,}\$")

    /**
     * メールアドレスをバリデーションする
     */
    fun validate(mailAddress: String) = when {
        mailAddress.isEmpty() -> Some(AccountInputError.MAIL_ADDRESS_EMPTY)
        !emailPattern.matcher(mailAddress).matches() -> Some(AccountInputError.MAIL_ADDRESS_FORMAT_INVALID)
        else -> NoneOption
    }

}
