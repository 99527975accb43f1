/*
 * Shows a non-cancelable dialog built from an inflated premium info layout, whose only way out is
 * the premium button. Pressing that button logs an action, notifies a callback and dismisses the
 * dialog. The callback is resolved lazily from the target fragment, then the hosting activity, and
 * otherwise falls back to a no-op. Disposables held through the delegated group are disposed in
 * onDestroy.
 */
package net.dorviria.component.main.ui.premiumPromote

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import app.actionlog.ActionLogger
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject
import net.dorviria.R

class PremiumWelcomeDialogFragment : DaggerDialogFragment(), DisposableContainer by DisposableGroup() {
    /**
     * Lazy, so the target fragment and activity are read on the first button press, when the
     * fragment is attached, not at construction.
     */
    private val callback: PremiumWelcomeDialogFragment.PremiumWelcomeDialogCallback by lazy {
        resolveCallback()
    }
    /**
     * The target fragment takes priority over the activity; when neither implements the interface
     * the no-op keeps the click handler from failing.
     */
    internal fun resolveCallback(): PremiumWelcomeDialogFragment.PremiumWelcomeDialogCallback {
        targetFragment.let {
            if (it is PremiumWelcomeDialogFragment.PremiumWelcomeDialogCallback) return it
        }
        activity.let {
            if (it is PremiumWelcomeDialogFragment.PremiumWelcomeDialogCallback) return it
        }
        return PremiumWelcomeDialogFragment.NoOpDialogCallback()
    }

    interface PremiumWelcomeDialogCallback {
        fun onDialogClosed()
    }

    class NoOpDialogCallback : PremiumWelcomeDialogFragment.PremiumWelcomeDialogCallback {
        override fun onDialogClosed() {
        }
    }

    @Inject
    lateinit var actionLogger: ActionLogger

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The null root is intended, since the AlertDialog supplies the parent for the view; the
        // lint suppression above covers this.
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_fragment_premium_info, null).apply {
            findViewById<Button>(R.id.premium_button).setOnClickListener {
                actionLogger.logIndex(148010030)
                // The callback runs before dismiss, while the fragment is still attached.
                callback.onDialogClosed()
                dismiss()
            }
        }
        // Back presses and outside touches cannot close the dialog, so the button path with its
        // log and callback is the exit.
        isCancelable = false
        return AlertDialog.Builder(requireActivity())
            .setIcon(0)
            .setView(dialogView)
            .create()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    companion object
}
