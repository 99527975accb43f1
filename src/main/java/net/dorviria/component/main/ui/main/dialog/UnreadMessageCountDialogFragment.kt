package net.dorviria.component.main.ui.main.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResult
import app.actionlog.ActionLogSink
import app.usecase.event2.UnreadMessageNaviReadUseCase
import dagger.android.support.DaggerDialogFragment
import net.dorviria.R
import net.dorviria.domain.unreadMessage.UnreadMessage

/**
 * Tells of unread chat rooms (the UnreadMessage.Display under "KEY_UNREAD_MESSAGE"). The answer goes to
 * "UNREAD_MESSAGE_DIALOG_RESULT_KEY": "UNREAD_MESSAGE_DIALOG_RESULT_CONFIRM" is true only for the confirm button.
 */
class UnreadMessageCountDialogFragment : DaggerDialogFragment() {
    lateinit var actionLogger: ActionLogSink

    lateinit var recordUnreadMessageDialogEventUseCase: UnreadMessageNaviReadUseCase

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val display = BundleCompat.getParcelable(requireArguments(), "KEY_UNREAD_MESSAGE", UnreadMessage.Display::class.java)!!
        // Shown once: the navi is marked read, so the main screen does not offer it again.
        if (savedInstanceState == null) {
            recordUnreadMessageDialogEventUseCase.execute()
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.unread_message_dialog_title)
            .setMessage(getString(R.string.unread_message_dialog_message, display.displayCompany, display.displayName, display.roomCount))
            .setPositiveButton(R.string.unread_message_dialog_confirm) { _, _ ->
                setFragmentResult("UNREAD_MESSAGE_DIALOG_RESULT_KEY", Bundle().apply { putBoolean("UNREAD_MESSAGE_DIALOG_RESULT_CONFIRM", true) })
                actionLogger.logId(999002117)
                dismiss()
            }
            .setNegativeButton(R.string.unread_message_dialog_later) { _, _ ->
                setFragmentResult("UNREAD_MESSAGE_DIALOG_RESULT_KEY", Bundle().apply { putBoolean("UNREAD_MESSAGE_DIALOG_RESULT_CONFIRM", false) })
                dismiss()
            }
            .create()
    }
}
