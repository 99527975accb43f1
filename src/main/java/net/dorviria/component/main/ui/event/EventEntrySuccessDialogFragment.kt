/*
 * Shows a success dialog for an event entry, drawing its content with Compose from dialog info
 * stored in the fragment arguments. When the dialog is first created it vibrates the device,
 * attaches a sound player to the fragment lifecycle and uses the entry animation. A recreated
 * dialog skips both and uses the exit animation instead. Tapping the content or its button
 * dismisses the dialog, and each dismissal publishes an empty fragment result under the result
 * key.
 */
package net.dorviria.component.main.ui.event

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.evententry.ui.EventEntrySuccessDialog
import net.dorviria.R
import net.dorviria.common.ui.sound.OnceSoundPlayer
import net.dorviria.component.main.ui.main.root.DialogType
import app.util4.Preconditions

class EventEntrySuccessDialogFragment : DialogFragment() {

    companion object {
        /**
         * イベントエントリー成功ダイアログの表示結果が入る
         * 現在なんの結果も入らない
         */
        const val EVENT_ENTRY_SUCCESS_DIALOG_RESULT_KEY =
            "EVENT_ENTRY_SUCCESS_DIALOG_RESULT_KEY"

        const val TAG = "EVENT_ENTRY_SUCCESS_DIALOG_FRAGMENT_TAG"

        private const val ARGUMENT_KEY_DIALOG_INFO = "ARGUMENT_KEY_DIALOG_INFO"
        /**
         * Reads the info with the typed getParcelable on API 33 and above, and with the untyped
         * one on older versions, then casts it. requireArguments throws if the fragment has no
         * arguments, and a missing entry makes the cast to the non-null type fail.
         */
        internal fun readDialogInfo(fragment: EventEntrySuccessDialogFragment): DialogType.EventEntryResultDialog.SuccessDialog {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                fragment.requireArguments().getParcelable(
                    ARGUMENT_KEY_DIALOG_INFO,
                    DialogType.EventEntryResultDialog.SuccessDialog::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                fragment.requireArguments().getParcelable<Parcelable>(ARGUMENT_KEY_DIALOG_INFO)
            }.also {
                Preconditions.requireNonNullValue(it)
            } as DialogType.EventEntryResultDialog.SuccessDialog
        }
    }

    /**
     * Lazy, so the arguments are read on first access, which happens inside the composition set up
     * in onCreateDialog.
     */
    private val dialogInfo: DialogType.EventEntryResultDialog.SuccessDialog by lazy { readDialogInfo(this) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 2回目以降の表示は振動・通知音は無しにする
        val isFirstTime = savedInstanceState == null
        val dialogAnimationStyle = if (isFirstTime) {
            // From API 31 the vibrator is the VibratorManager default. Older versions get it from
            // VIBRATOR_SERVICE directly.
            val vibrator =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val vibratorManager = requireContext()
                        .getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                    vibratorManager.defaultVibrator
                } else {
                    requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                }
            // One 300 ms pulse at the device's default strength.
            vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))

            // 通知音
            lifecycle.addObserver(OnceSoundPlayer(requireContext()))
            R.style.DialogAnimation
        } else {
            R.style.DialogAnimationExit
        }

        val builder = AlertDialog.Builder(context)
        val composeView = ComposeView(requireContext())
        // Disposes the composition when the view tree's lifecycle is destroyed, which ties it to
        // the dialog rather than to the window detaching.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            EventEntrySuccessDialog(
                dialogInfo = dialogInfo,
                onClickButton = {
                    dismiss()
                },
            )
        }
        // Clicks that reach the view itself also dismiss the dialog, so the composable's button is
        // not the only way to close it.
        composeView.setOnClickListener {
            dismiss()
        }
        return builder.setView(composeView)
            .create().apply {
                // A transparent window background lets only the composed content show, instead of
                // the default dialog background.
                window?.setBackgroundDrawableResource(R.color.transparent)
                window?.attributes?.apply {
                    // Applies the entry or exit style chosen above, based on whether this is a
                    // fresh creation.
                    windowAnimations = dialogAnimationStyle
                }
            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sent on every dismissal, whatever caused it, with an empty bundle, so listeners only
        // learn that the dialog closed.
        setFragmentResult(
            EVENT_ENTRY_SUCCESS_DIALOG_RESULT_KEY,
            Bundle(),
        )
    }
}
