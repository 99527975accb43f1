package account

import io.reactivex.rxjava3.functions.Action
import net.dorviria.common.domain.usecase.setting.ChangeEmailUseCase

/**
 * After the server accepts the new login mail address, the device account is renamed to it.
 */
class ChangeEmailCompletion(
    private val useCase: ChangeEmailUseCase,
    private val email: String
) : Action {
    override fun run() {
        useCase.accountManager.updateAccount(email)
    }
}
