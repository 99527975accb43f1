package app.usecase.event2

import net.dorviria.domain.setting.AuthorizeValidationException
import java.util.concurrent.Callable

/**
 * Checks the mail address, then the password and its confirmation, before anything is sent. The
 * first error found is thrown as an AuthorizeValidationException.
 */
class RegisterIdPassInputValidation(
    private val useCase: RegisterIdPassUseCase,
    private val email: String,
    private val password: String,
    private val passwordCheck: String,
) : Callable<Unit> {
    override fun call() {
        val error = useCase.mailAddressValidator.validate(email).getOrNull()
            ?: useCase.passwordValidator.validate(password, passwordCheck).getOrNull()
        if (error != null) throw AuthorizeValidationException(error)
    }
}
