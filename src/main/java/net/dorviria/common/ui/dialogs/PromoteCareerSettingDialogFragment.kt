/*
 * Asks the user to go to career settings, logging the shown, proceed and cancel actions through
 * ActionLogger. The Next button starts the career-setting screen from FeatureProvider and
 * dismisses the dialog. The Cancel button and a system cancel both log the same cancel id. Every
 * dismissal, whichever path caused it, runs the close use case on GlobalScope.
 */
package net.dorviria.common.ui.dialogs

import actionlog.ActionLogger
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.WindowManager
import dagger.android.support.DaggerDialogFragment
import dialogstate.ClosePromoteCareerSettingsDialogUseCase
import intents.FeatureProvider
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.common.ui.databinding.DialogFragmentPromoteCareerSettingBinding

class PromoteCareerSettingDialogFragment : DaggerDialogFragment() {
    companion object {
        const val TAG = "PROMOTE_CAREER_SETTING_DIALOG_FRAGMENT"
    }

    @Inject
    lateinit var actionLogger: ActionLogger
    @Inject
    lateinit var activityIntentResolver: FeatureProvider
    @Inject
    lateinit var closePromoteCareerSettingsDialogUseCase: ClosePromoteCareerSettingsDialogUseCase

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogFragmentPromoteCareerSettingBinding.inflate(
            layoutInflater,
            null,
            false
        )
        val dialog = Dialog(requireContext())
        dialog.setContentView(binding.root)
        // Stretches the dialog to full width, while the height follows the content.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        actionLogger.logId(7100000010)

        val content = requireContext().getString(R.string.promote_career_setting_dialog_title)
        // The title string holds HTML markup, which is rendered to styled text here.
        binding.title.text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)

        binding.nextButton.setOnClickListener {
            actionLogger.logId(7100000020)

            val intent = activityIntentResolver.meetingFeature.createCareerSettingIntent()
            startActivity(intent)
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            actionLogger.logId(7100000030)
            dismiss()
        }

        return dialog
    }

    /**
     * A cancel, such as the back key, logs the same id as the Cancel button, and onDismiss runs
     * afterwards as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        actionLogger.logId(7100000030)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // GlobalScope is not tied to this fragment, so the use case keeps running after the
        // dismissed fragment is gone.
        GlobalScope.launch {
            closePromoteCareerSettingsDialogUseCase.execute()
        }
    }
}
