/*
 * Moves the screen to NEXT by copying the current UI state, so every other field keeps its value.
 */
package onboarding.profilesetting

import net.dorviria.component.onboarding.ui.talteTec.second.TalteTecSecondViewModel

internal class NextStateAction(
    private val viewModel: TalteTecSecondViewModel,
) {
    suspend operator fun invoke() {
        viewModel.uiState.value =
            viewModel.currentUiState().copy(
                profileSecondSettingState = ProfileSecondSettingState.NEXT,
            )
    }
}
