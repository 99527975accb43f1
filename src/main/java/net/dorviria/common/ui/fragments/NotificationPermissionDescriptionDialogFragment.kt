/*
 * Shows a dialog that explains the notification permission, using a custom layout inside an
 * AlertDialog. Tapping the OK button or cancelling both notify a Listener, which is looked up
 * first in the host activity, then the parent fragment, then the target fragment. In onStart the
 * window is sized to the screen width minus 48dp.
 */
package net.dorviria.common.ui.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import app.util4.DimensionUtils
import net.dorviria.R

/**
 * 通知権限の説明を載せたダイアログ
 */
@StabilityInferred(parameters = 1)
class NotificationPermissionDescriptionDialogFragment : DialogFragment() {
    interface Listener {
        /**
         * ダイアログが閉じられた
         */
        fun onCloseNotificationPermissionDescriptionDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_fragment_notification_permission_description, null)
        // dismiss() does not trigger onCancel, so the listener is notified once on this path.
        view.findViewById<Button>(R.id.ok_button).setOnClickListener {
            listener?.onCloseNotificationPermissionDescriptionDialog()
            dismiss()
        }

        return AlertDialog.Builder(context)
            .setView(view)
            .create()
    }

    override fun onStart() {
        super.onStart()
        // Clearing the window background lets the custom layout draw its own background. Example:
        // a 1080px-wide screen at density 3 loses 144px, giving a width of 936px.
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.apply {
            val point = resources.displayMetrics
            setLayout(
                point.widthPixels - DimensionUtils.convertDpToPx(requireContext(), 48),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Back press and outside touch come here, so the listener hears about every way the dialog
     * closes.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCloseNotificationPermissionDescriptionDialog()
    }

    /**
     * Read on each access; it is null when neither the activity, the parent fragment nor the
     * target fragment implements Listener.
     */
    private val listener: Listener?
        get() {
            val result = activity as? Listener
            if (result != null) return result

            return parentFragment as? Listener
                ?: targetFragment as? Listener
        }

    companion object {
        const val TAG = "NOTIFICATION_PERMISSION_DESCRIPTION_DIALOG"
    }
}
