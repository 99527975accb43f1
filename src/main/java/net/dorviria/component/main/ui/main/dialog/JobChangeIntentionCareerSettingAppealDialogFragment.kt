/*
 * Shows a career-setting appeal dialog with injected collaborators. On first creation it logs a
 * view event carrying the current job change intention status. The open-setting button logs a
 * click, switches the home tab to MY_PAGE, launches two stacked activities and dismisses. The
 * close button and a cancel both log the close action ID. Every dismissal posts an empty fragment
 * result under CAREER_SETTING_APPEAL_DIALOG_FRAGMENT_REQUEST_KEY, so the caller learns the dialog
 * closed whichever way it went.
 */
package net.dorviria.component.main.ui.main.dialog

import actionlog.ActionLogger
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import dagger.android.support.DaggerDialogFragment
import app.background.HomeTabChangeUseCase
import intents.FeatureProvider
import javax.inject.Inject
import jobchange.JobChangeIntentionStatusStore
import jobchange.StatusStreamAdapter
import kotlinx.coroutines.launch
import navigation.MainTab
import navigation.MainTab2
import net.dorviria.R
import net.dorviria.component.main.databinding.DialogFragmentJobChangeCareerSettingAppealBinding
import net.dorviria.domain.actionlog.ActionId
import kotlinx.coroutines.flow.first

class JobChangeIntentionCareerSettingAppealDialogFragment : DaggerDialogFragment() {
    @Inject
    lateinit var homeTabChangeUseCase: HomeTabChangeUseCase
    @Inject
    lateinit var activityIntentResolver: FeatureProvider
    @Inject
    lateinit var jobChangeIntentionStatusStore: JobChangeIntentionStatusStore
    @Inject
    lateinit var actionLogger: ActionLogger

    /**
     * Runs on back press or outside touch, and logs the same ID as the close button. A call to
     * dismiss() does not pass through onCancel, so a close-button tap is logged only once.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        actionLogger.logId(
            ACTION_ID_CLICK_CLOSE_BUTTON
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogFragmentJobChangeCareerSettingAppealBinding.inflate(LayoutInflater.from(context))
        // savedInstanceState is null only on first creation, so recreating the fragment after a
        // configuration change does not log a second view event.
        if (savedInstanceState == null) {
            // Logs the current job change intention status once when the dialog is first shown
            lifecycleScope.launch {
                val stream = jobChangeIntentionStatusStore.repository.stream
                // Suspends until the adapted stream emits, then takes that single value and stops
                // collecting.
                val status = StatusStreamAdapter(stream).first()
                actionLogger.logWithProps(
                    ActionId(ACTION_ID_VIEW_DIALOG),
                    mapOf("status" to status.value)
                )
            }
        }
        binding.buttonOpenSetting.setOnClickListener {
            actionLogger.logId(
                ACTION_ID_CLICK_OPEN_SETTING_BUTTON
            )
            // The tab change is requested before the activities start.
            homeTabChangeUseCase.subscribe(MainTab2.MY_PAGE)
            // With startActivities the last intent ends up on top. The career setting screen is
            // shown over the MyPage login/main screen, which is what the user returns to on back.
            val intents = arrayOf(
                activityIntentResolver.mailFeature.newLoginIntent(net.dorviria.domain.main.MainTab.MyPage, false, null),
                activityIntentResolver.meetingFeature.createCareerSettingIntent()
            )
            requireContext().startActivities(intents)
            dismiss()
        }
        binding.buttonClose.setOnClickListener {
            actionLogger.logId(
                ACTION_ID_CLICK_CLOSE_BUTTON
            )
            dismiss()
        }
        // Built on the activity, while the binding was inflated from the fragment's context.
        val dialog = AlertDialog.Builder(requireActivity())
            .setIcon(0)
            .setView(binding.root)
            .create()
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Sent before super.onDismiss. The bundle is empty, so the arrival of the key alone is the
        // signal.
        setFragmentResult(
            CAREER_SETTING_APPEAL_DIALOG_FRAGMENT_REQUEST_KEY,
            bundleOf()
        )
        super.onDismiss(dialog)
    }

    companion object {
        const val CAREER_SETTING_APPEAL_DIALOG_FRAGMENT_REQUEST_KEY = "CAREER_SETTING_APPEAL_DIALOG_FRAGMENT_REQUEST_KEY"
        private const val ACTION_ID_VIEW_DIALOG = 5001910070L
        private const val ACTION_ID_CLICK_OPEN_SETTING_BUTTON = 5001910090L
        /**
         * Shared by the close button and onCancel.
         */
        private const val ACTION_ID_CLICK_CLOSE_BUTTON = 5001910080L
        const val TAG = "JOB_CHANGE_INTENTION_CAREER_SETTING_APPEAL"
    }
}
