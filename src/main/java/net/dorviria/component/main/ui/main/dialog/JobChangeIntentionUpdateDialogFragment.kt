/*
 * Shows a dialog whose Compose content renders the view model's intention state and reports to the
 * parent how it closed, through a fragment result. While the fragment is at least STARTED, the
 * view model's result flow is collected. Each Finished event publishes its reason under
 * UPDATE_DIALOG_FRAGMENT_REQUEST_KEY and dismisses the dialog. A back press or outside tap
 * publishes CANCELED and still calls onSaveClicked. Listeners read the reason under
 * UPDATE_DIALOG_FRAGMENT_BUNDLE_KEY.
 */
package net.dorviria.component.main.ui.main.dialog

import actionlog.ActionLogger
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.dispatch.ActionLogAndMatchFunction
import app.dispatch.JobChangeIntentionUpdateDialogScreen
import app.dispatch.StatusAndMemoActionFunction
import compose.EightTheme
import dagger.android.support.DaggerDialogFragment
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import net.dorviria.R

class JobChangeIntentionUpdateDialogFragment : DaggerDialogFragment() {

    companion object {
        const val TAG : String = "JOB_CHANGE_INTENTION_UPDATE"

        const val UPDATE_DIALOG_FRAGMENT_REQUEST_KEY = "UPDATE_DIALOG_FRAGMENT_REQUEST_KEY"
        const val UPDATE_DIALOG_FRAGMENT_BUNDLE_KEY = "UPDATE_DIALOG_FRAGMENT_BUNDLE_KEY"
    }

    /**
     * Must be injected before viewModel is first read, or that access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: JobChangeIntentionUpdateViewModel.Factory

    /**
     * Lazily created on first access and scoped to this fragment, so it survives configuration
     * changes.
     */
    val viewModel by viewModels<JobChangeIntentionUpdateViewModel> { viewModelFactory }

    /**
     * Must be injected before onCreateDialog runs.
     */
    lateinit var actionLogger: ActionLogger

    override fun onCancel(dialog: DialogInterface) {
        // Back keyやoutsideタップでのクローズ時には、キャンセルとみなす
        super.onCancel(dialog)
        // The result is published before onSaveClicked runs, so the parent receives CANCELED for
        // this close.
        setFragmentResult(UPDATE_DIALOG_FRAGMENT_REQUEST_KEY, bundleOf(UPDATE_DIALOG_FRAGMENT_BUNDLE_KEY to JobChangeIntentionUpdateFinishReason.CANCELED))
        viewModel.onSaveClicked()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState === null) {
            // Logged only on first creation, not when the dialog is recreated from saved state.
            actionLogger.logId(5001910010L)
        }
        // Collection stops below STARTED and resumes on return, and lifecycleScope cancels it on
        // destroy; events other than Finished are dropped.
        viewModel.resultState
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .filter { it is JobChangeIntentionUpdateViewModel.Event.Finished }
            .map { (it as JobChangeIntentionUpdateViewModel.Event.Finished).reason }
            .onEach {
                setFragmentResult(UPDATE_DIALOG_FRAGMENT_REQUEST_KEY, bundleOf(UPDATE_DIALOG_FRAGMENT_BUNDLE_KEY to it))
                dismiss()
            }
            .launchIn(lifecycleScope)

        val contentView = ComposeView(requireContext()).apply {
            // Disposes the composition when the hosting view tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Recomposes the screen whenever intentionState emits a new value.
                val state = viewModel.intentionState.collectAsState()
                EightTheme {
                    JobChangeIntentionUpdateDialogScreen(
                        jobChangeIntention = state.value,
                        onSelect = { StatusAndMemoActionFunction(this@JobChangeIntentionUpdateDialogFragment, 0).invoke(it) },
                        onOk = { ActionLogAndMatchFunction(this@JobChangeIntentionUpdateDialogFragment, 0).invoke(it) },
                        onClose = viewModel::onSaveClicked,
                    )
                }
            }
        }

        return AlertDialog.Builder(requireActivity())
            .setIcon(0)
            .setView(contentView)
            .create()
            .apply {
                // A transparent window background leaves only the Compose content's own shape
                // visible.
                window?.setBackgroundDrawableResource(R.color.transparent)
            }
    }
}
