/*
 * Completes device verification for the logged-in client and device through the repository, then
 * reports the outcome. On success it builds a CreateAuthParameter from the stored verification
 * result and the login info's client and device ids, and emits it as a SuccessAction on the view
 * model's event channel. On failure it sets the local status to NETWORK_ERROR.
 */
package net.dorviria.component.main.ui.prinodor.pin

import kotlinx.coroutines.flow.update
import net.dorviria.domain.prinodor.CreateAuthParameter

/** PIN コード入力確定時の処理 */
class EnterPinCodeRequest(
    private val viewModel: AccountLinkForPcPinInputViewModel,
    private val state: AccountLinkForPcPinInputViewModel.LocalState,
) {

    suspend fun invoke() {
        val result = viewModel.prinoDorRepository.completeDeviceVerification(
            clientId = viewModel.loginInfo.clientId,
            deviceId = viewModel.loginInfo.deviceId,
        )
        if (result.isSuccess) {
            // The verification result must already be loaded into the local state; a null value
            // throws here.
            val verificationResult = state.verificationResult!!
            viewModel.eventChannel.emit(
                PinInputAction.SuccessAction(
                    CreateAuthParameter(
                        responseType = verificationResult.responseType,
                        clientId = viewModel.loginInfo.clientId,
                        state = verificationResult.state,
                        callbackUrl = verificationResult.callbackUrl,
                        codeChallenge = verificationResult.codeChallenge,
                        codeChallengeMethod = verificationResult.codeChallengeMethod,
                        returnUrl = verificationResult.returnUrl,
                        deviceId = viewModel.loginInfo.deviceId,
                    ),
                ),
            )
        }
        // A Result is either a success or a failure, so exactly one of the two branches runs.
        if (result.isFailure) {
            viewModel.localStateFlow.update {
                it.copy(status = AccountLinkForPcPinInputViewModel.LocalState.Status.NETWORK_ERROR)
            }
        }
    }
}
