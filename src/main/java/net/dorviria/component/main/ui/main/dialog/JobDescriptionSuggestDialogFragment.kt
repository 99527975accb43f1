/*
 * Shows a dialog that offers a suggested job description for editing and saving, and reports
 * whether it was saved. On first creation it subscribes the read event use case, logs the display
 * and fills the field from the arguments. TextLengthWatcher then keeps the counter, its colour and
 * the OK button in step with the text. OK saves and logs the text, sets showComplete and
 * dismisses, and every dismissal posts showComplete as a fragment result.
 */
package net.dorviria.component.main.ui.main.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.setFragmentResult
import app.actionlog.ActionLogSink
import app.card.JobDescriptionSaver
import app.usecase.event2.JobDescriptionNaviReadUseCase
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.component.main.databinding.DialogFragmentJobDescriptionSuggestBinding
import net.dorviria.domain.actionlog.ActionId
import views.NewlineStrippingFilter

@StabilityInferred(parameters = 0)
class JobDescriptionSuggestDialogFragment : DaggerDialogFragment() {

    /**
     * Set only by the OK button, just before dismiss, so onDismiss reports true only when text was
     * submitted and false for the later button or a cancel.
     */
    private var showComplete = false

    @Inject
    lateinit var updateJobDescriptionUseCase: JobDescriptionSaver

    @Inject
    lateinit var jobDescriptionSuggestDialogEventUseCase: JobDescriptionNaviReadUseCase

    @Inject
    lateinit var actionLogger: ActionLogSink

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val binding = DialogFragmentJobDescriptionSuggestBinding.inflate(LayoutInflater.from(context))

        // Skipped when the dialog is recreated, so the read event and the display log happen once
        // per showing instead of on every recreation.
        if (savedInstanceState == null) {
            jobDescriptionSuggestDialogEventUseCase.subscribe()

            actionLogger.log(ActionId(999002017))
        }

        // connect ClickListener
        binding.okButton.setOnClickListener {
            val jobDescription = binding.jobDescriptionEdit.text.toString()

            updateJobDescriptionUseCase.subscribe(jobDescription)

            // ここはinputした文字をそのまま記録する
            actionLogger.logWithProps(
                ActionId(999002018),
                mapOf(Pair("job_description", jobDescription))
            )

            showComplete = true
            dismiss()
        }
        binding.laterButton.setOnClickListener { dismiss() }

        // connect text change
        val maxText = context.resources.getInteger(R.integer.profile_item_job_description_edit_max_length)
        binding.jobDescriptionEdit.filters = arrayOf(NewlineStrippingFilter())
        binding.jobDescriptionLengthTextLimit.text = maxText.toString()
        binding.jobDescriptionLengthTextCurrent.text = "0"
        // Added before the suggested text is set below, so that setText triggers the watcher and
        // the counter and OK button match the suggestion; until the watcher fires, the counter
        // reads 0.
        binding.jobDescriptionEdit.addTextChangedListener(TextLengthWatcher(binding, maxText, context))

        if (savedInstanceState == null) {
            // A missing string gives an empty field, though requireArguments still throws if no
            // arguments bundle was set at all.
            val suggestedJobDescription =
                requireArguments().getString(KEY_SUGGESTED_JOB_DESCRIPTION).orEmpty()
            binding.jobDescriptionEdit.setText(suggestedJobDescription)
        }

        return AlertDialog.Builder(context)
            .setView(binding.root)
            .create().apply {
                window?.setBackgroundDrawableResource(R.color.transparent)
            }
    }

    /**
     * Runs after OK, after later and after a cancel alike, so the listener gets a result with
     * showComplete on every dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        val bundle = Bundle().apply {
            putBoolean(JOB_DESCRIPTION_SUGGEST_DIALOG_RESULT_SHOW_COMPLETE, showComplete)
        }
        setFragmentResult(JOB_DESCRIPTION_SUGGEST_DIALOG_RESULT_KEY, bundle)
    }

    companion object {
        private const val TAG = "JOB_DESCRIPTION_SUGGEST_DIALOG_FRAGMENT_TAG"
        private const val KEY_SUGGESTED_JOB_DESCRIPTION = "KEY_SUGGESTED_JOB_DESCRIPTION"

        const val JOB_DESCRIPTION_SUGGEST_DIALOG_RESULT_KEY = "JOB_DESCRIPTION_SUGGEST_DIALOG_RESULT_KEY"
        const val JOB_DESCRIPTION_SUGGEST_DIALOG_RESULT_SHOW_COMPLETE =
            "JOB_DESCRIPTION_SUGGEST_DIALOG_RESULT_SHOW_COMPLETE"
    }

    /**
     * Recomputes everything from the full text on each change. If the limit were 100, 0 characters
     * leaves OK disabled and the counter grey, 100 enables OK in grey, and 101 disables it and
     * turns the counter red; 0 counts as grey because the colour range starts at 0 while the
     * button needs at least 1.
     */
    class TextLengthWatcher(
        private val binding: DialogFragmentJobDescriptionSuggestBinding,
        private val maxLength: Int,
        private val context: Context,
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // 現在文字数を変化させる
            val length = s?.length ?: 0
            binding.jobDescriptionLengthTextCurrent.text = length.toString()

            // OK button enable 切り替え
            binding.okButton.isEnabled = 1 <= length && length <= maxLength

            // 色の変更
            val color = if (length in 0..maxLength) {
                R.color.medium_gray
            } else {
                R.color.red
            }
            binding.jobDescriptionLengthTextCurrent.setTextColor(context.getColor(color))
        }

        override fun afterTextChanged(s: Editable?) {
            // do nothing
        }
    }
}
