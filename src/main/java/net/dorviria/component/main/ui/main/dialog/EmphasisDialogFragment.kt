/*
 * Shows one of two emphasis dialogs, a latest-card prompt or an unread-scout prompt, chosen by the
 * EmphasisDialogType stored in the fragment arguments under RECEIVE_KEY_DIALOG_TYPE.
 * onCreateDialog inflates the matching layout through createView, logs an impression, and passes
 * the check and later button clicks to listeners that hold the injected binder. The fragment also
 * acts as a LatestCardCandidateView: each of its navigation methods starts an activity and then
 * dismisses. It disposes its AutoDisposable subscriptions in onDestroy.
 */
package net.dorviria.component.main.ui.main.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.core.common.navigation.ActivityIntentResolver
import app.core.common.ui.card.DialogHelper
import app.core.component.main.ui.home.dialog.LatestCardCandidateDialogBinder
import app.core.component.main.ui.home.dialog.LatestCardCandidateView
import app.core.component.main.ui.home.dialog.UnReadScoutDialogBinder
import app.core.data.CardImageLoader
import app.core.data.log.ActionLogger
import app.core.domain.emphasis.EmphasisDialogType
import app.core.reactive.lifecycle.dispose.AutoDisposable
import app.core.reactive.lifecycle.dispose.AutoDisposeDelegate
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.chat.RoomId
import unnamed.LatestCardCandidateClickListener
import unnamed.UnReadScoutClickListener

class EmphasisDialogFragment :
        DaggerDialogFragment(),
        LatestCardCandidateView,
        AutoDisposable by AutoDisposeDelegate() {
    @Inject
    lateinit var cardImageLoader: CardImageLoader

    @Inject
    lateinit var activityIntentResolver: ActivityIntentResolver

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var latestCardCandidateDialogBinder: LatestCardCandidateDialogBinder

    @Inject
    lateinit var unReadScoutDialogBinder: UnReadScoutDialogBinder


    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = createView()
        // The arguments must contain the type. requireArguments throws if no arguments were set,
        // and a missing entry fails the cast to the non-null enum type.
        when (requireArguments().getSerializable(RECEIVE_KEY_DIALOG_TYPE) as EmphasisDialogType) {
            EmphasisDialogType.LatestCardCandidateDialog -> latestCardCandidateDialogBinder.also { binder ->
                binder.actionLogger.logImpression(999024044)
                view.findViewById<TextView>(R.id.description)
                        .setText(R.string.new_profile_card_recommend_pop_up_description)
                val cardView = view.findViewById<DorviRiaView>(R.id.image)
                val url = binder.latestCard.image.url
                // a blank url means the card has no image
                val image = if (url.isBlank()) CardImage.NoImage else CardImage.Url(url)
                DialogHelper.loadCardImage(binder.cardImageLoader, image, cardView)
                view.findViewById<TextView>(R.id.check_button).also { button ->
                    button.setText(R.string.new_profile_card_recommend_pop_up_button_check)
                    // Both buttons use the same listener type with the same binder. Only the first
                    // argument, 0 here and 1 for the later button, tells them apart.
                    button.setOnClickListener(LatestCardCandidateClickListener(0, binder))
                }
                view.findViewById<TextView>(R.id.later_button).also { button ->
                    button.setText(R.string.new_profile_card_recommend_pop_up_button_later)
                    button.setOnClickListener(LatestCardCandidateClickListener(1, binder))
                }
            }
            EmphasisDialogType.UnReadScoutDialog -> unReadScoutDialogBinder.also { binder ->
                binder.actionLogger.logImpression(999025001)
                // No text is set in this branch, so the unread-scout labels come from its layout.
                view.findViewById<TextView>(R.id.check_button).setOnClickListener(UnReadScoutClickListener(0, binder))
                view.findViewById<TextView>(R.id.later_button).setOnClickListener(UnReadScoutClickListener(1, binder))
            }
        }

        // setIcon(0) sets no icon, and the dialog's content is entirely the inflated view.
        return AlertDialog.Builder(requireActivity()).setIcon(0).setView(view).create()
    }

    private fun createView(): View {
        // Reads the same argument as onCreateDialog, so the layout always matches the branch that
        // fills it.
        val id = when (requireArguments().getSerializable(RECEIVE_KEY_DIALOG_TYPE) as EmphasisDialogType) {
            EmphasisDialogType.LatestCardCandidateDialog -> R.layout.dialog_fragment_emphasis_card_candidate
            EmphasisDialogType.UnReadScoutDialog -> R.layout.dialog_fragment_emphasis_un_read_scout
        }
        // Inflated with no parent, which the InflateParams suppression allows. The dialog supplies
        // the container when setView attaches the view.
        return LayoutInflater.from(requireContext()).inflate(id, null)
    }

    override fun clearPersonalArea() {
        dismiss()
    }

    override fun startLatestDorviRiaConfirmActivity() {
        // Each navigation method closes the dialog after the activity is started.
        startActivity(activityIntentResolver.latestDorviRiaConfirm().createIntent())
        dismiss()
    }

    override fun startChatRoomActivity(roomId: RoomId) {
        startActivity(activityIntentResolver.messageFeature.newChatRoomIntent(roomId = roomId))
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the subscriptions held through the AutoDisposeDelegate once the fragment is
        // destroyed.
        dispose()
    }

    override fun onCancel(dialog: DialogInterface) {
        // do nothing
    }

    companion object {
        const val RECEIVE_KEY_DIALOG_TYPE = "RECEIVE_KEY_DIALOG_TYPE"
    }
}
