/*
 * Shows a two-button alert with text from resources and returns the user's choice as a Boolean
 * fragment result under FRAGMENT_RESULT_KEY. Both buttons share this fragment as their click
 * listener, so onClick tells them apart by the which argument, while back presses or outside taps
 * reach onCancel instead.
 */
package net.dorviria.component.main.ui.main.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.setFragmentResult
import dagger.android.support.DaggerDialogFragment
import net.dorviria.R

@StabilityInferred(parameters = 1)
class RestartAndUpdateDialogFragment : DaggerDialogFragment(),
    DialogInterface.OnClickListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.update_request_download_finished_dialog_title)
            .setMessage(R.string.update_request_download_finished_dialog_message)
            .setPositiveButton(
                R.string.update_request_download_finished_dialog_install_button,
                this
            )
            .setNegativeButton(
                R.string.update_request_download_finished_dialog_cancel_button,
                this
            )
            .create()
    }

    // ダイアログでボタンがクリックされた結果を通知。
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Only the positive button yields true; the negative button and any other which value
        // yield false.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            setFragmentResult(
                FRAGMENT_RESULT_KEY,
                Bundle().apply { putBoolean(BUNDLE_KEY_CLICK_RESULT, true) }
            )
        } else {
            setFragmentResult(
                FRAGMENT_RESULT_KEY,
                Bundle().apply { putBoolean(BUNDLE_KEY_CLICK_RESULT, false) }
            )
        }
    }

    // ダイアログがキャンセルされた場合は false を通知する。
    override fun onCancel(dialog: DialogInterface) {
        // A later result under the same key replaces one not yet delivered, so the listener sees
        // the last value posted.
        super.onCancel(dialog)

        setFragmentResult(
            FRAGMENT_RESULT_KEY,
            Bundle().apply { putBoolean(BUNDLE_KEY_CLICK_RESULT, false) }
        )
    }

    /**
     * FRAGMENT_RESULT_KEY and BUNDLE_KEY_CLICK_RESULT are what a listener must use to register and
     * then read the Boolean.
     */
    companion object {
        const val TAG = "RESTART_AND_UPDATE_DIALOG_FRAGMENT_TAG"
        const val FRAGMENT_RESULT_KEY = "RESTART_AND_UPDATE_DIALOG_FRAGMENT_RESULT_KEY"
        const val BUNDLE_KEY_CLICK_RESULT = "RESTART_AND_UPDATE_DIALOG_FRAGMENT_BUNDLE_KEY_CLICK_RESULT"
    }
}
