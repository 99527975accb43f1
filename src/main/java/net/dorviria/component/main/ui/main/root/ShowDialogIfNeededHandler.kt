/*
 * Decides whether a new dialog may be chosen, checking guards in order and returning at the first
 * one that blocks. Any open dialog blocks. A starting or erroring exchange, a waiting or failed
 * online status, a running entry flow, or onboarding in any state other than NoAction also blocks.
 */
package net.dorviria.component.main.ui.main.root

import app.cytatia.ExchangeEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.asFlow
import net.dorviria.domain.elvaRen.ElvaRenStatus

class ShowDialogIfNeededHandler(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke() {
        viewModel.mainState.apply {
            if (state.value.dialog != null) {
                // The premium recommendation is cleared here, but the method still returns, so a
                // new dialog can only be chosen on a later call.
                if (state.value.dialog == DialogType.ShowPremiumRecommendation) {
                    update(state.value.copy(dialog = null))
                }
                return
            }

            // first() suspends until the stream emits, then reads just that one value.
            val virtualCardState = viewModel.welrerioVirtualCytaTiaEventStore
                .welrerioVirtualCytaTiaStateRepository
                .stream
                .asFlow()
                .first()

            if (virtualCardState is ExchangeEvent.Start
                || virtualCardState is ExchangeEvent.ShowError
            ) {
                return
            }

            val onlineCardState = viewModel.elvaRenStatusStore.value
            if ((onlineCardState is ElvaRenStatus.Waiting) ||
                (onlineCardState is ElvaRenStatus.Failure)
            ) {
                return
            }

            val entryState = viewModel.entrySubViewModel.uiState.value
            if (entryState.isRunning) {
                return
            }

            val onboardingState =
                viewModel.onBoardingActionsSubViewModel.state.value

            // determineDialog may return null, and then the state is left as it is.
            if (onboardingState == OnBoardingActionsStateHolder.OnBoardingActionsUiState.NoAction) {
                val dialog = viewModel.determineDialog()
                if (dialog != null) {
                    update(state.value.copy(dialog = dialog))
                }
            }
        }
    }
}
