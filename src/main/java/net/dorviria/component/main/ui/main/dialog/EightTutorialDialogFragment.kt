/*
 * Shows a tutorial dialog whose OK button tells a Listener and then dismisses. The Listener is
 * looked up on each access, in order: host activity, then parent fragment, then target fragment.
 * The first one that implements the interface wins.
 */
package net.dorviria.component.main.ui.main.dialog

import actionlog.ActionLogger
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import net.dorviria.R
import net.dorviria.component.main.databinding.DialogFragmentEightTutorialBinding

class EightTutorialDialogFragment : DialogFragment() {
    lateinit var actionLogger: ActionLogger

    // The host activity, then the parent fragment, then the target fragment
    private val listener: Listener?
        get() = activity as? Listener
            ?: parentFragment as? Listener
            ?: targetFragment as? Listener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached. The same context feeds both the inflater and the
        // dialog builder.
        val hostContext = requireContext()
        val binding = DialogFragmentEightTutorialBinding.inflate(LayoutInflater.from(hostContext))
        binding.okButton.setOnClickListener {
            // If none of the three candidates implements Listener, the tap only dismisses the
            // dialog.
            listener?.onFirstTutorialDialogOkClick()
            dismiss()
        }
        return AlertDialog.Builder(hostContext)
            .setView(binding.root)
            .create().apply {
                window?.setBackgroundDrawableResource(R.color.transparent)
            }
    }

    /**
     * The host implements this to react to the OK tap, which happens before the dialog is
     * dismissed.
     */
    interface Listener {
        fun onFirstTutorialDialogOkClick()
    }

    companion object {
        const val TAG = "EIGHT_TUTORIAL_DIALOG_FRAGMENT_TAG"
    }
}
