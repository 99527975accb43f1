/*
 * Applies a ProgressState to the views of a step-progress bar. For a two-step flow it hides the
 * third step, then sets the icons for the current step. It only changes views and never restores
 * them, so any view it doesn't touch keeps its layout default or whatever an earlier call set.
 */
package app.onboarding.progress

import android.view.View
import app.onboarding5.TalteTecProgress.ProfileSettingStep
import net.dorviria.R
import net.dorviria.component.onboarding.databinding.PartsTalteTecProgressBinding

object TalteTecProgressBinder {

    enum class ProgressCount {
        TWO, THREE;

        companion object
    }

    data class ProgressState(
        val currentProgress: ProfileSettingStep,
        val progressCount: ProgressCount
    )

    @JvmStatic
    fun updateProgressView(
        binding: PartsTalteTecProgressBinding,
        state: ProgressState
    ) {
        /**
         * GONE removes the third line and marker from the layout. With THREE, nothing here is
         * changed.
         */
        if (state.progressCount == ProgressCount.TWO) {
            binding.lineStep3.visibility = View.GONE
            binding.progressStep3.visibility = View.GONE
        }
        when (state.currentProgress) {

            ProfileSettingStep.FIRST -> {
                binding.progressStep1.setImageResource(R.drawable.step_1_blue_icon)
            }
            ProfileSettingStep.SECOND -> {
                binding.progressStep2.setImageResource(R.drawable.step_2_blue_icon)
            }

            // For example, THIRD marks step 2 with a check and highlights step 3, while the step 1
            // icon is left as it was.
            ProfileSettingStep.THIRD -> {
                binding.progressStep2.setImageResource(R.drawable.icon_check_filled_blue)
                binding.progressStep3.setImageResource(R.drawable.step_3_blue_icon)
            }
        }
    }
}
