/*
 * Shows a dialog that cannot be cancelled and that hosts a Compose layout explaining the Bluetooth
 * permission. The layout's OK callback is the only way out: it posts an empty fragment result
 * under HANDLE_OK_BUTTON_EVENT_REQUEST_KEY and then dismisses. When the dialog starts, onStart
 * sizes its window to nearly the full screen width.
 */
package net.dorviria.component.cytatia

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResult
import util.toPixels
import compose.EightTheme
import cytatia.touch.CaldaTiaBluetoothPermissionDescriptionDialogLayout
import dagger.android.support.DaggerDialogFragment

class CaldaTiaBluetoothPermissionDescriptionDialogFragment : DaggerDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // With cancelling off, back presses and outside touches do nothing, so the OK result is
        // always sent before the dialog closes.
        isCancelable = false

        return AlertDialog.Builder(context)
            .setView(
                ComposeView(context).apply {
                    // The composition is disposed when the hosting view tree's lifecycle is
                    // destroyed, not when the view is detached.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        EightTheme {
                            CaldaTiaBluetoothPermissionDescriptionDialogLayout(
                                onClickOK = {
                                    setFragmentResult(HANDLE_OK_BUTTON_EVENT_REQUEST_KEY, Bundle())
                                    dismiss()
                                },
                            )
                        }
                    }
                },
            ).create()
    }

    override fun onStart() {
        super.onStart()

        // A null background leaves only the composed content visible, with no default dialog
        // frame.
        dialog?.window?.setBackgroundDrawable(null)
        // The width is the screen width minus toPixels(40). For example, on a 1080 px screen where
        // toPixels(40) returns 120, the width is 960 px.
        dialog?.window?.setLayout(
            resources.displayMetrics.widthPixels - requireContext().toPixels(40),
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    companion object {
        private const val TAG = "TOUCH_EXCHANGE_BLUETOOTH_PERMISSION_DESCRIPTION_DIALOG"

        /**
         * Listeners must register with this exact key, which is built from TAG.
         */
        const val HANDLE_OK_BUTTON_EVENT_REQUEST_KEY = "${TAG}_HANDLE_OK_BUTTON_EVENT_REQUEST_KEY"
    }
}
