/*
 * Reads the user status once and, for a non-temporary user whose first card entry is authorized,
 * fetches client info to choose the next step: PIN input when already agreed, confirmation
 * otherwise. Other users get the not-authorized step, and a failed fetch emits a
 * finish-with-network-error effect.
 */
package accountlink2

import kotlinx.coroutines.flow.first
import net.dorviria.component.main.ui.prinodor.pc.AccountLinkForPcViewModel

class FetchLoginInfoJob(
    private val viewModel: AccountLinkForPcViewModel,
) {

    suspend fun fetchLoginInfo() {
        viewModel.agreementState.value = true
        try {
            // first() takes only the current status, not later updates.
            val current = viewModel.userStatusRepository.observeUserStatus().first()
            val isLoggedIn = !current.isTemporaryUser && current.firstMyCardEntryStatus.isAuthorized()
            if (!isLoggedIn) {
                viewModel.stateType.update(AccountLinkForPcStep.NotAuthorization.ordinal)
                // Returning here skips the client-info request; finally still clears the flag.
                return
            }
            val result = viewModel.prinoDorRepository.getClientInfo(viewModel.loginInfo.clientId)
            if (result.isSuccess) {
                val getClientInfoResult = result.getOrThrow()

                viewModel.isClientInfoAgreed.update(getClientInfoResult.agreed)
                viewModel.clientName.update(getClientInfoResult.clientName)
                if (getClientInfoResult.agreed) {
                    viewModel.stateType.update(AccountLinkForPcStep.WaitingPinInput.ordinal)
                    // The step is updated before the PIN screen effect is emitted.
                    viewModel.eventChannel.emit(AccountLinkForPcEffect.ShowPinInputScreen(viewModel.loginInfo))
                } else {
                    viewModel.stateType.update(AccountLinkForPcStep.Confirm.ordinal)
                }
            }
            if (result.isFailure) {
                viewModel.eventChannel.emit(AccountLinkForPcEffect.FinishAndShowNetworkError)
            }
        } finally {
            viewModel.agreementState.value = false
        }
    }
}
