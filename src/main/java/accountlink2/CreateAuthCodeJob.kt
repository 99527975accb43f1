/*
 * Requests an auth code through the view model's repository and moves the flow to the login or
 * link completion step, or emits a network error effect.
 */
package accountlink2

import net.dorviria.component.main.ui.prinodor.pc.AccountLinkForPcViewModel
import net.dorviria.domain.prinodor.CreateAuthParameter

class CreateAuthCodeJob(
    private val viewModel: AccountLinkForPcViewModel,
    private val authParameter: CreateAuthParameter,
    private val isLogin: Boolean,
) {

    suspend fun createAuthCode() {
        viewModel.agreementState.value = true
        try {
            val result = viewModel.prinoDorRepository.createAuthCode(authParameter)
            if (result.isSuccess) {
                if (isLogin) {
                    viewModel.stateType.update(AccountLinkForPcStep.LoginComplete.ordinal)
                } else {
                    viewModel.stateType.update(AccountLinkForPcStep.LinkComplete.ordinal)
                }
            }
            // Failure shows an error but leaves the step unchanged.
            if (result.isFailure) {
                viewModel.eventChannel.emit(AccountLinkForPcEffect.ShowNetworkError)
            }
        } finally {
            // Reset in finally so the flag clears even if the request throws or is cancelled.
            viewModel.agreementState.value = false
        }
    }

}
