/*
 * Runs a non-cancelable, empty dialog that coordinates three child dialogs. It collects the view
 * model's intentionState and shows the child dialog matching each state. It turns the child
 * dialogs' fragment results into view model work or a FINISH state. Reaching FINISH dismisses this
 * dialog and posts an empty result under CHANGE_INTENTION_FRAGMENT_RESULT_KEY to this fragment's
 * own fragment manager.
 */
package net.dorviria.component.main.ui.main.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.dispatch.JobChangeIntentionDialogState
import app.dispatch.SetUpdateDialogResultCollector
import dagger.android.support.DaggerDialogFragment
import velvevio.collectWithLifecycle
import intents.FeatureProvider
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class JobChangeIntentionDialogFragment : DaggerDialogFragment() {
    lateinit var activityIntentResolver: FeatureProvider

    /**
     * The viewModels delegate reads this factory lazily, so it must be assigned before viewModel
     * is first touched in onCreateDialog.
     */
    lateinit var jobChangeIntentionViewModelFactory: JobChangeIntentionViewModel.Factory
    private val viewModel: JobChangeIntentionViewModel by viewModels { jobChangeIntentionViewModelFactory }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Listeners use this fragment as lifecycle owner, so results arrive only while it is at
        // least STARTED. Only UPDATED and CANCELED run the collector; any other reason, including
        // null when the bundle lacks the key, goes straight to FINISH.
        childFragmentManager.setFragmentResultListener(UPDATE_FRAGMENT_RESULT_KEY, this) { _, bundle ->
            when (val reason =
                bundle.getParcelable<JobChangeIntentionUpdateFinishReason>(UPDATE_FRAGMENT_RESULT_BUNDLE_KEY)) {
                JobChangeIntentionUpdateFinishReason.UPDATED,
                JobChangeIntentionUpdateFinishReason.CANCELED -> {
                    // This is launched in viewModelScope rather than the fragment's lifecycle, so
                    // the collection is not cancelled when this dialog is destroyed and recreated
                    // on a configuration change.
                    viewModel.viewModelScope.launch {
                        SetUpdateDialogResultCollector(viewModel, reason).collect()
                    }
                }
                else -> {
                    viewModel.savedStateStore.update(JobChangeIntentionDialogState.FINISH)
                }
            }
        }
        childFragmentManager.setFragmentResultListener(
            COMPLETE_FRAGMENT_RESULT_KEY,
            this
        ) { _, _ ->
            viewModel.savedStateStore.update(JobChangeIntentionDialogState.FINISH)
        }
        childFragmentManager.setFragmentResultListener(
            CAREER_SETTING_APPEAL_FRAGMENT_RESULT_KEY,
            this
        ) { _, _ ->
            viewModel.savedStateStore.update(JobChangeIntentionDialogState.FINISH)
        }

        // Each emitted state opens at most one child dialog. The tag lookup stops a duplicate when
        // the same state is delivered again, for example after collection restarts on returning to
        // STARTED.
        viewModel.intentionState.onEach {
            when (it) {
                JobChangeIntentionDialogState.OPEN_UPDATE_DIALOG -> {
                    if (childFragmentManager.findFragmentByTag(UPDATE_DIALOG_FRAGMENT_NAME) == null) {
                        JobChangeIntentionUpdateDialogFragment()
                            .show(childFragmentManager, UPDATE_DIALOG_FRAGMENT_NAME)
                    }
                }
                JobChangeIntentionDialogState.OPEN_COMPLETE_DIALOG -> {
                    if (childFragmentManager.findFragmentByTag(COMPLETE_DIALOG_FRAGMENT_NAME) == null) {
                        JobChangeIntentionCompleteDialogFragment()
                            .show(childFragmentManager, COMPLETE_DIALOG_FRAGMENT_NAME)
                    }
                }
                JobChangeIntentionDialogState.OPEN_CAREER_SETTING_APPEAL_DIALOG -> {
                    if (childFragmentManager.findFragmentByTag(CAREER_SETTING_APPEAL_DIALOG_FRAGMENT_NAME) == null) {
                        JobChangeIntentionCareerSettingAppealDialogFragment()
                            .show(childFragmentManager, CAREER_SETTING_APPEAL_DIALOG_FRAGMENT_NAME)
                    }
                }
                JobChangeIntentionDialogState.FINISH -> {
                    // After dismissing, an empty Bundle is sent so the listener for
                    // CHANGE_INTENTION_FRAGMENT_RESULT_KEY learns the flow ended.
                    dismiss()
                    setFragmentResult(CHANGE_INTENTION_FRAGMENT_RESULT_KEY, Bundle())
                }
            }
        }.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED)

        // Back presses and outside touches cannot close the dialog, so it closes only when FINISH
        // is reached.
        isCancelable = false
        // The dialog has no title or content and serves only as the host for the child dialogs.
        return AlertDialog.Builder(requireActivity()).create()
    }

    companion object {
        /**
         * These request keys are registered on childFragmentManager, so only results from this
         * fragment's children reach these listeners.
         */
        private const val COMPLETE_FRAGMENT_RESULT_KEY = "COMPLETE_DIALOG_FRAGMENT_REQUEST_KEY"
        private const val UPDATE_FRAGMENT_RESULT_KEY = "UPDATE_DIALOG_FRAGMENT_REQUEST_KEY"
        private const val UPDATE_FRAGMENT_RESULT_BUNDLE_KEY = "UPDATE_DIALOG_FRAGMENT_BUNDLE_KEY"
        private const val CAREER_SETTING_APPEAL_FRAGMENT_RESULT_KEY = "CAREER_SETTING_APPEAL_DIALOG_FRAGMENT_REQUEST_KEY"
        const val CHANGE_INTENTION_FRAGMENT_RESULT_KEY = "CHANGE_INTENTION_FRAGMENT_RESULT_KEY"

        const val TAG = "JOB_CHANGE_INTENTION_DIALOG_FRAGMENT_TAG"
        private const val UPDATE_DIALOG_FRAGMENT_NAME = "JOB_CHANGE_INTENTION_UPDATE"
        private const val COMPLETE_DIALOG_FRAGMENT_NAME = "JOB_CHANGE_INTENTION_COMPLETE"
        private const val CAREER_SETTING_APPEAL_DIALOG_FRAGMENT_NAME = "JOB_CHANGE_INTENTION_CAREER_SETTING_APPEAL"
    }
}
