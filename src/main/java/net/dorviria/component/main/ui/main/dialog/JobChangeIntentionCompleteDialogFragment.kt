/*
 * Shows a completion dialog with a custom layout and records the user's choices through the action
 * log. On first creation it reads one status value from the store's stream and logs it. Confirm
 * switches the home tab to the My Page tab, starts two activities and dismisses. Close and cancel
 * both log the same ID. Every dismissal, whatever the cause, posts an empty fragment result under
 * the request key, so listeners learn only that the dialog closed.
 */
package net.dorviria.component.main.ui.main.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import app.actionlog.ActionLogSink
import app.background.HomeTabChangeUseCase
import jobchange.JobChangeIntentionStatusStore
import jobchange.StatusStreamAdapter
import dagger.android.support.DaggerDialogFragment
import kotlinx.coroutines.flow.first
import intents.FeatureProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.MainTab2
import net.dorviria.R
import net.dorviria.component.main.databinding.DialogFragmentJobChangeCompleteBinding
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.main.MainTab

class JobChangeIntentionCompleteDialogFragment : DaggerDialogFragment() {

    @Inject
    lateinit var jobChangeIntentionStatusStore: JobChangeIntentionStatusStore

    @Inject
    lateinit var actionLogger: ActionLogSink

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var homeTabChangeUseCase: HomeTabChangeUseCase

    companion object {
        const val TAG = "JOB_CHANGE_INTENTION_COMPLETE"
        const val COMPLETE_DIALOG_FRAGMENT_REQUEST_KEY =
            "COMPLETE_DIALOG_FRAGMENT_REQUEST_KEY"
    }

    /**
     * Runs for back presses and outside taps; it logs the same ID as the close button, and
     * onDismiss still follows.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        actionLogger.log(ActionId(5001910050L))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because the dialog window does not exist yet;
        // AlertDialog.setView attaches it later.
        val view = LayoutInflater.from(context).inflate(
            R.layout.dialog_fragment_job_change_complete,
            null,
            false
        )
        val binding = DialogFragmentJobChangeCompleteBinding.bind(view)
        // A non-null state means recreation, for example after rotation, so skipping here keeps
        // the status from being logged twice.
        if (savedInstanceState == null) {
            // Log the current job change intention status once when the dialog is first shown
            lifecycleScope.launch {
                // first() takes only the earliest emitted value and then stops collecting.
                val status = StatusStreamAdapter(
                    jobChangeIntentionStatusStore.statusSource.getStream()
                ).first()
                actionLogger.logWithProps(
                    ActionId(5001910040L),
                    mapOf("status" to status.value)
                )
            }
        }
        binding.buttonConfirm
            .setOnClickListener {
                actionLogger.log(ActionId(5001910060L))
                homeTabChangeUseCase.subscribe(MainTab2.MY_PAGE)
                // startActivities builds a back stack in array order, so the career setting screen
                // opens on top of the login screen.
                requireContext().startActivities(
                    arrayOf(
                        activityIntentResolver.mailFeature.newLoginIntent(MainTab.MyPage, false, null),
                        activityIntentResolver.meetingFeature.createCareerSettingIntent(),
                    )
                )
                dismiss()
            }
        binding.buttonClose
            .setOnClickListener {
                actionLogger.log(ActionId(5001910050L))
                dismiss()
            }


        return AlertDialog.Builder(requireActivity())
            .setIcon(0)
            .setView(binding.root)
            .create()
            .also {
                // The transparent window lets the layout's own background and shape show, not the
                // default dialog frame.
                it.window?.setBackgroundDrawableResource(R.color.transparent)
            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The bundle is empty, so the result tells the listener only that the dialog was
        // dismissed, not which button was used.
        setFragmentResult(
            COMPLETE_DIALOG_FRAGMENT_REQUEST_KEY,
            bundleOf()
        )
        super.onDismiss(dialog)
    }
}
