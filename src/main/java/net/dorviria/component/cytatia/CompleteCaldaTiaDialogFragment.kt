/*
 * Shows a completion dialog with a card image and a profile button, both driven by a CardImage and
 * a PersonId read from the arguments. The profile button logs an action and starts the
 * person-detail activity, while the close button just dismisses. The first creation vibrates once
 * and uses the entry animation. A recreated dialog skips the vibration and restores
 * isShownPersonDetail. That flag, kept through onSaveInstanceState, stops the close action from
 * being logged once the profile has been opened. Every dismissal posts an empty result under
 * FRAGMENT_RESULT_KEY.
 */
package net.dorviria.component.cytatia

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.fragment.app.setFragmentResult
import dagger.android.support.DaggerAppCompatDialogFragment
import actionlog.ActionLogger
import cardimage.CardImageLoader
import util.requireNonNullValue
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.component.cytatia.databinding.FragmentCompleteCaldaTiaDialogBinding
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import views.loadCardImage

class CompleteCaldaTiaDialogFragment : DaggerAppCompatDialogFragment() {
    @Inject lateinit var cardImageLoader: CardImageLoader
    @Inject lateinit var activityIntentResolver: FeatureProvider
    @Inject lateinit var actionLogger: ActionLogger

    /** Dialogから人物画面に遷移する場合trueに */
    private var isShownPersonDetail: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootView = layoutInflater.inflate(R.layout.fragment_complete_touch_exchange_dialog, null)
        val binding = FragmentCompleteCaldaTiaDialogBinding.bind(rootView)
        // Both parcelables are required, and requireNonNullValue checks each one.
        val cardImage: CardImage = requireNonNullValue(arguments?.getParcelable(EXTRA_COMPLETE_TOUCH_EXCHANGE))
        val personId: PersonId = requireNonNullValue(arguments?.getParcelable(EXTRA_PERSON_ID))
        cardImageLoader.loadCardImage(
            cardImage,
            binding.cardImage,
        ) {
            // This logging runs as the callback handed to loadCardImage, not at the point the
            // dialog is built.
            logCardImageAction()
        }
        binding.showProfileButton.setOnClickListener {
            actionLogger.logIndex(142001020)

            // The flag is set before navigating, so a later dismissal is not logged as a close.
            isShownPersonDetail = true
            startActivity(activityIntentResolver.paymentFeature.personDetailIntent(personId))
        }
        binding.closeButton.setOnClickListener {
            dismissDialog()
        }
        // A null savedInstanceState marks the first creation. Only then does the device vibrate
        // and the entry animation apply. A restored dialog reads back the flag and uses
        // DialogAnimationExit instead.
        val anime = if (savedInstanceState == null) {
            // VibratorManager is used from API level S onward, and the older Vibrator service is
            // used below it.
            val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            // This is a single 300 ms pulse at the device's default amplitude.
            vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))
            R.style.DialogAnimation
        } else {
            isShownPersonDetail = savedInstanceState.getBoolean(SAVE_INSTANCE_STATE_KEY_IS_SHOW_PERSON_DETAIL, false)
            R.style.DialogAnimationExit
        }
        return AlertDialog.Builder(requireActivity())
            .setIcon(0)
            .setView(binding.root)
            .create()
            .apply {
                // The transparent window background lets the inflated layout supply the visible
                // shape.
                window?.setBackgroundDrawableResource(R.color.transparent)
                window?.attributes?.windowAnimations = anime
            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The dismiss action is logged only when the profile was never opened from this dialog.
        if (!isShownPersonDetail) logDismissDialog()
        setFragmentResult(FRAGMENT_RESULT_KEY, Bundle())
    }

    override fun onPause() {
        super.onPause()

        // While the dialog is still showing, pausing switches its window animation to the exit
        // style.
        if (dialog?.isShowing == true) {
            dialog?.window?.setWindowAnimations(R.style.DialogAnimationExit)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // This keeps the flag across recreation, so the check in onDismiss stays correct after a
        // restore.
        outState.putBoolean(SAVE_INSTANCE_STATE_KEY_IS_SHOW_PERSON_DETAIL, isShownPersonDetail)
    }

    /**
     * This is internal rather than private, so it can be called from elsewhere in the module as
     * well as from the image-load callback.
     */
    internal fun logCardImageAction() {
        actionLogger.log(ActionId(100000009))
    }

    private fun logDismissDialog() = actionLogger.logIndex(142001021)

    private fun dismissDialog() {
        dismiss()
    }

    companion object {
        const val TAG = "COMPLETE_TOUCH_EXCHANGE_DIALOG_FRAGMENT"
        private const val EXTRA_COMPLETE_TOUCH_EXCHANGE = "EXTRA_COMPLETE_TOUCH_EXCHANGE"
        private const val EXTRA_PERSON_ID = "EXTRA_PERSON_ID"
        const val SAVE_INSTANCE_STATE_KEY_IS_SHOW_PERSON_DETAIL = "SAVE_INSTANCE_STATE_KEY_IS_SHOW_PERSON_DETAIL"

        const val FRAGMENT_RESULT_KEY = "COMPLETE_TOUCH_EXCHANGE_DIALOG_FRAGMENT_RESULT_KEY"
    }
}
