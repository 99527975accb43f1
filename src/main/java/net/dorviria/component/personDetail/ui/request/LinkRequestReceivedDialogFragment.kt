/*
 * Shows a dialog for a received link request, with an optional message and accept and decline
 * buttons. The companion's show puts the message into the fragment arguments, and onCreateDialog
 * reads it back from them, so the text is restored from the Bundle when the fragment is recreated.
 * Each button logs an index, starts a use case through personDetailActions with delayed progress,
 * then dismisses.
 */
package net.dorviria.component.personDetail.ui.request

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager

import app.actionlog.ActionLogger
import app.cardimage.setTextOrGone
import app.cardimage.setVisibleOrGone

import com.google.android.material.button.MaterialButton

import dagger.android.support.DaggerDialogFragment

import net.dorviria.R
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailActionHandler

import usecase.ProgressType

@StabilityInferred(parameters = 0)
class LinkRequestReceivedDialogFragment : DaggerDialogFragment() {

    /**
     * Both lateinit fields are read only inside the click listeners, so they must be assigned
     * before a button is tapped or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var actionLogger: ActionLogger
    lateinit var personDetailActions: PersonDetailActionHandler

    /**
     * The view is inflated with a null root because the dialog has no parent view yet, which is
     * what the lint suppression covers.
     */
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_link_request_received_layout, null)
        // A missing argument becomes an empty string, so an absent message and an empty one both
        // hide the scroll view.
        val messageText = requireArguments().getString(RECEIVE_KEY_MESSAGE).orEmpty()
        dialogView.findViewById<View>(R.id.scroll_view).setVisibleOrGone(messageText.isNotEmpty())
        dialogView.findViewById<TextView>(R.id.message).setTextOrGone(messageText)
        dialogView.findViewById<MaterialButton>(R.id.accept_button).setOnClickListener {
            actionLogger.logIndex(999020026)
            // The status is read at tap time rather than when the dialog was built, so it reflects
            // any change made while the dialog was open.
            val userStatus = personDetailActions.userStatusStore.value
            val detailPersonId = personDetailActions.personId
            // accepting is only possible once the own card entry is authorized
            if (userStatus.firstMyCardEntryStatus.isAuthorized) {
                // When the entry is not authorized, no request is started but the dialog is still
                // dismissed below.
                personDetailActions.requestAcceptUseCase.subscribeWithDefaults(detailPersonId, ProgressType.DELAYED)
            }
            dismiss()
        }
        dialogView.findViewById<TextView>(R.id.decline_button).setOnClickListener {
            actionLogger.logIndex(999020027)
            val detailPersonId = personDetailActions.personId
            // Unlike accept, decline starts its use case with no status check.
            personDetailActions.requestRejectUseCase.subscribeWithDefaults(detailPersonId, ProgressType.DELAYED)
            dismiss()
        }

        // An icon id of 0 means no icon is shown.
        return AlertDialog.Builder(requireActivity())
            .setIcon(0)
            .setView(dialogView)
            .create()
    }

    companion object {
        private const val RECEIVE_KEY_MESSAGE = "RECEIVE_KEY_MESSAGE"

        fun show(fragmentManager: FragmentManager, message: String) {
            val dialog = LinkRequestReceivedDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(RECEIVE_KEY_MESSAGE, message)
                }
            }
            dialog.show(fragmentManager, "")
        }
    }
}
