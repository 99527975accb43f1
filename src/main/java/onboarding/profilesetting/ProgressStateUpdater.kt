/*
 * Marks the progress indicator at the second profile step and picks the total step count from the
 * flag.
 */
package onboarding.profilesetting

import net.dorviria.component.onboarding.ui.talteTec.second.TalteTecSecondViewModel
import app.onboarding5.TalteTecProgress.ProfileSettingStep
import app.onboarding.progress.TalteTecProgressBinder.ProgressCount
import app.onboarding.progress.TalteTecProgressBinder.ProgressState

internal class ProgressStateUpdater(
    private val viewModel: TalteTecSecondViewModel,
) {
    /**
     * For example, true shows step SECOND of THREE, and false shows SECOND of TWO.
     */
    suspend operator fun invoke(useThreeStep: Boolean) {
        val progressState = ProgressState(
            ProfileSettingStep.SECOND,
            if (useThreeStep) ProgressCount.THREE else ProgressCount.TWO,
        )
        // Only progressState changes; the other fields are copied from the current state.
        viewModel.uiState.value = viewModel.currentUiState().copy(progressState = progressState)
    }
}
