/*
 * Shows a network error alert whose buttons depend on two boolean arguments, and reports presses
 * to a Listener. The listener is taken in onAttach from the target fragment or, failing that, from
 * the attaching context, and is cleared in onDetach. With retry enabled, the positive button calls
 * onRetryClicked; otherwise it is a plain OK. With the close flag set, the dialog becomes
 * non-cancelable and gains a Close button that calls onCloseClicked. requireArguments throws if no
 * arguments were set.
 */
package net.dorviria.common.ui.dialogs

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import net.dorviria.R

class NetworkErrorDialogFragment : DialogFragment() {

    companion object {
        private const val KEY_ENABLE_RETRY = "KEY_ENABLE_RETRY"
        private const val KEY_SHOULD_FINISH_WITH_CLOSE = "KEY_SHOULD_FINISH_WITH_CLOSE"
    }

    interface Listener {
        fun onRetryClicked()
        fun onCloseClicked()
    }

    private var listener: Listener? = null

    /**
     * The target fragment is checked first, so it wins when both it and the context implement
     * Listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val targetFragment = targetFragment // without smartcast warn
        if (targetFragment is Listener) {
            listener = targetFragment
        } else if (context is Listener) {
            listener = context
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val builder = AlertDialog.Builder(requireActivity())
            .setTitle(R.string.select_topic_network_error_dialog_title)
            .setMessage(R.string.select_topic_network_error_dialog_message)
        // A missing key reads as false, which gives the plain OK button with no listener call.
        if (requireArguments().getBoolean(KEY_ENABLE_RETRY, false)) {
            builder.setPositiveButton(R.string.select_topic_network_error_dialog_positive_button) { _, _ ->
                listener?.onRetryClicked()
                dismiss()
            }
        } else {
            builder.setPositiveButton(R.string.common_action_ok) { _, _ -> dismiss() }
        }

        if (requireArguments().getBoolean(KEY_SHOULD_FINISH_WITH_CLOSE, false)) {
            // Without this, a back press could dismiss the dialog without onCloseClicked ever
            // being called.
            isCancelable = false
            builder.setNegativeButton(R.string.common_action_close) { _, _ ->
                listener?.onCloseClicked()
                dismiss()
            }
        }

        return builder.create()
    }
}
