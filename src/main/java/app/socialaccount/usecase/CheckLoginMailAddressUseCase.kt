/*
 * Checks a login mail address: when the validator's result is a SomeOption, success(false) is
 * returned without calling the repository; otherwise the repository's result is returned.
 */
package app.socialaccount.usecase

import option.SomeOption
import app.settings.MailAddressValidator
import socialaccounts.SocialAccountsRepository

class CheckLoginMailAddressUseCase(
    // Accepted for injection only; the check below uses the validator's static form.
    mailAddressValidator: MailAddressValidator,
    val socialAccountsRepository: SocialAccountsRepository,
) {
    suspend fun checkLoginMailAddress(address: String): Result<Boolean> {
        if (MailAddressValidator.validate(address) is SomeOption<*>) {
            return Result.success(value = false)
        }

        return socialAccountsRepository.checkLoginMailAddress(address)
    }
}
