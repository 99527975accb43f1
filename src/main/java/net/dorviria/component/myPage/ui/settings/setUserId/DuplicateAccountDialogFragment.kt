/*
 * Shows a Compose-drawn dialog that offers to delete the account or contact support, and reports
 * the choice through the fragment result API. Both buttons go through setResultAndDismiss, which
 * sends the chosen DialogResult under RESULT_BUNDLE_KEY with request key RESULT_KEY and then
 * dismisses. Cancelling sends null under the same keys, so a listener on RESULT_KEY receives
 * either a choice or null.
 */
package net.dorviria.component.myPage.ui.settings.setUserId

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.lambda.DuplicateAccountDialogScreen
import compose.EightTheme
import net.dorviria.R

class DuplicateAccountDialogFragment : DialogFragment() {

    enum class DialogResult {
        DELETE_ACCOUNT,
        CONTACT_SUPPORT,
    }

    /**
     * The result is posted before dismiss(). The enum goes into the bundle as a Serializable, so a
     * listener reads it back by RESULT_BUNDLE_KEY and casts it to DialogResult.
     */
    fun setResultAndDismiss(result: DialogResult) {
        setFragmentResult(RESULT_KEY, bundleOf(RESULT_BUNDLE_KEY to result))
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancelled dialog reports a null result
        setFragmentResult(RESULT_KEY, bundleOf(RESULT_BUNDLE_KEY to null))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val composeView = ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the lifecycle of the dialog's view tree, not to
            // the view being detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EightTheme {
                    DuplicateAccountDialogScreen(
                        onDeleteAccountClicked = { setResultAndDismiss(DialogResult.DELETE_ACCOUNT) },
                        onContactSupportClicked = { setResultAndDismiss(DialogResult.CONTACT_SUPPORT) },
                    )
                }
            }
        }

        return AlertDialog.Builder(requireActivity())
            .setIcon(0)
            .setView(composeView)
            .create()
            .apply {
                // A transparent window background lets the composable's own drawing show instead
                // of the default dialog frame.
                window?.setBackgroundDrawableResource(R.color.transparent)
            }
    }

    companion object {
        const val TAG = "DUPLICATE_ACCOUNT_DIALOG_FRAGMENT_TAG"
        /**
         * RESULT_KEY is the request key that listeners register for, and RESULT_BUNDLE_KEY is the
         * bundle entry that holds the choice.
         */
        const val RESULT_KEY = "RESULT_KEY"
        const val RESULT_BUNDLE_KEY = "RESULT_BUNDLE_KEY"
    }
}
