/*
 * Shows a dialog that cannot be cancelled, with one button per JobChangeIntentionTiming value plus
 * an OK button, and reports the choice through AlertDialogFragment.DialogCallbacks. onCreateDialog
 * first resolves the callback target, then builds the view in initView, which wires each timing
 * button to selectTiming and disables OK. selectTiming stores the choice in selectedTiming, marks
 * only the tapped button as selected and enables OK, so OK can only be pressed after a choice.
 * onActivityCreated later sizes the window to the screen width minus H_MARGIN dp on each side.
 */
package net.dorviria.ui.myPage

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.fragment.app.DialogFragment
import lib.app.common.domain.model.JobChangeIntentionTiming
import lib.app.common.dpToPx
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment

/**
 * 転職意思を示す時期をエンドユーザに選択させるためのダイアログフラグメント。
 *
 * このフラグメントを利用する場合、ターゲットフラグメント、もしくはアクティビティが
 * [AlertDialogFragment.DialogCallbacks] を実装している必要がある。
 * 実装されていない場合、ユーザが選択しても何も返ってこない。
 */
class JobChangeIntentionTimingPickerFragment : DialogFragment() {

    /**
     * Set once in onCreateDialog and null when neither host implements the interface; OK and back
     * then only dismiss the dialog.
     */
    private var callbacks: AlertDialogFragment.DialogCallbacks? = null

    /**
     * Null until a timing button is tapped; OK puts it into the result Bundle under
     * KEY_SELECTED_TIMING.
     */
    var selectedTiming: JobChangeIntentionTiming? = null

    /**
     * Needs an attached activity, because requireActivity throws otherwise.
     */
    private fun initView(): View {
        val inflater = requireActivity().layoutInflater
        return inflater.inflate(R.layout.dialog_fragment_job_change_intention_timing, null).apply {
            this.findViewById<View>(R.id.dialog_fragment_job_change_intention_timing_ok).also { okButton ->
                okButton.setOnClickListener {
                    // The fragment tag lets the host tell which dialog answered, and
                    // BUTTON_POSITIVE marks this as the confirming result.
                    callbacks?.onDialogClicked(
                        this@JobChangeIntentionTimingPickerFragment.tag,
                        Bundle().apply { putSerializable(KEY_SELECTED_TIMING, selectedTiming) },
                        DialogInterface.BUTTON_POSITIVE,
                        false
                    )
                    dismiss()
                }
                // Stays disabled until selectTiming enables it.
                okButton.isEnabled = false
            }
            // Each enum value needs a button in the layout, found through viewId.
            JobChangeIntentionTiming.values().forEach { timing ->
                this.findViewById<Button>(timing.viewId()).also { btnSelect ->
                    btnSelect.setOnClickListener { selectTiming(this, timing) }
                    btnSelect.isSelected = false
                }
            }
        }
    }

    /**
     * Example: tapping SOON sets selectedTiming to SOON, selects only the SOON button, deselects
     * the other three and enables OK.
     */
    internal fun selectTiming(rootView: View, timing: JobChangeIntentionTiming) {
        selectedTiming = timing
        JobChangeIntentionTiming.values().forEach { rootView.findViewById<View>(it.viewId()).isSelected = (it == timing) }
        rootView.findViewById<View>(R.id.dialog_fragment_job_change_intention_timing_ok).also { okButton ->
            okButton.isEnabled = true
        }
    }

    /**
     * The when is exhaustive over the enum, so a new value will not compile until it is mapped to
     * a button id here.
     */
    private fun JobChangeIntentionTiming.viewId() = when (this) {
        JobChangeIntentionTiming.UNKNOWN -> R.id.dialog_fragment_job_change_intention_timing_unknown
        JobChangeIntentionTiming.SOON -> R.id.dialog_fragment_job_change_intention_timing_soon
        JobChangeIntentionTiming.IN_THREE_MONTHS -> R.id.dialog_fragment_job_change_intention_timing_in_three_months
        JobChangeIntentionTiming.IN_SIX_MONTHS -> R.id.dialog_fragment_job_change_intention_timing_in_six_months
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.also { window ->
            val lp = window.attributes
            // Example: on a 1080 px wide screen where 48 dp is 144 px, the dialog becomes 936 px
            // wide.
            lp.width = resources.displayMetrics.widthPixels - requireContext().dpToPx(H_MARGIN * 2)
            window.attributes = lp
        } ?: throw IllegalStateException("dialog.window is null")
    }

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The Suppress annotation above covers this deprecated targetFragment lookup.
        val fragment = targetFragment as? AlertDialogFragment.DialogCallbacks
        val activity = activity as? AlertDialogFragment.DialogCallbacks
        // If both hosts implement the interface, the target fragment wins.
        callbacks = listOf(fragment, activity).firstOrNull { it != null }
        val dialogView = initView()

        val dialog = Dialog(requireActivity())
        dialog.window?.also {
            // requestFeature must run before setContentView, which is why the window is set up
            // before the view is attached.
            it.requestFeature(Window.FEATURE_NO_TITLE)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.setContentView(dialogView)
        // Back and outside touches do not cancel the dialog; back is handled by the key listener
        // instead.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener { _, _, keyEvent ->
            val keyBack = 4
            // Other keys fall through to default handling, and both down and up events for this
            // key reach the branch below.
            if (keyEvent.keyCode != keyBack) return@setOnKeyListener false

            // Cancellation carries no result Bundle, unlike OK.
            callbacks?.onDialogCancelled(tag, null)

            dialog.dismiss()
            true
        }
        return dialog
    }

    companion object {

        /** 選択された時期を結果の [Bundle] から取り出すためのキー。 */
        const val KEY_SELECTED_TIMING = "KEY_SELECTED_TIMING"

        const val H_MARGIN = 24
    }
}
