/*
 * Chooses what follows the second profile screen from the view model's card creation mode.
 */
package onboarding.profilesetting

import net.dorviria.component.onboarding.ui.talteTec.second.TalteTecSecondViewModel
import app.onboarding5.CardCreateMode

internal class SourceDispatcher(
    private val viewModel: TalteTecSecondViewModel,
) {
    suspend operator fun invoke() {
        when (viewModel.cardCreateMode) {
            // Gallery, camera and smart-capture modes set the state to POPUP and leave every other
            // field unchanged.
            CardCreateMode.GALLERY,
            CardCreateMode.CAMERA,
            CardCreateMode.SMART_CAPTURE,
                -> {
                viewModel.uiState.value =
                    viewModel.currentUiState().copy(
                        profileSecondSettingState = ProfileSecondSettingState.POPUP,
                    )
            }

            // Friend-card mode shows no popup and finishes registration through the view model
            // without changing the UI state here.
            CardCreateMode.FRIEND_CARD -> viewModel.finishRegistration()
        }
    }
}
