/*
 * Shows a non-cancellable alert dialog whose body is Compose content. Pressing OK posts an empty
 * result under a fixed key to the parent FragmentManager and then dismisses the dialog.
 */
package net.dorviria.component.upload_card.ui.settings

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import app.onboarding.career.SentAuthMailDialogContent

class SentAuthMailDialogFragment : DialogFragment() {

    companion object {
        /**
         * Callers listen for this key on the parent FragmentManager; the result bundle carries no
         * data.
         */
        const val SENT_AUTH_MAIL_DIALOG_OK_RESULT_KEY = "SENT_AUTH_MAIL_DIALOG_OK_RESULT_KEY"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside touches do not close the dialog, so the OK button is the way
        // out.
        isCancelable = false
        val builder = AlertDialog.Builder(requireContext())

        val composeView = ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Keyed on the fragment so the same click lambda is kept across recompositions.
                val onOkClick = remember(this@SentAuthMailDialogFragment) {
                    {
                        // Report the OK result to the caller, then close the dialog
                        this@SentAuthMailDialogFragment.parentFragmentManager
                            .setFragmentResult(SENT_AUTH_MAIL_DIALOG_OK_RESULT_KEY, Bundle())
                        this@SentAuthMailDialogFragment.dismiss()
                    }
                }
                SentAuthMailDialogContent(onClickOkButton = onOkClick)
            }
        }

        val dialog = builder
            .setView(composeView)
            .create()
        return dialog
    }
}
