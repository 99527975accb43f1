/*
 * Shows a full-screen transparent, non-cancelable dialog fragment under a fixed tag and removes it
 * again after a delay, sharing one handler for the timed dismissal. showDelayed first dismisses
 * any dialog already under the tag, then shows a new one and schedules dismiss on the handler.
 * dismiss clears every pending callback on that handler before removing the fragment, so an older
 * timer cannot close a newer dialog. The object also keeps a resumed flag driven by activity pause
 * and resume callbacks.
 */
package net.dorviria.ui.common.dialogs

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import net.dorviria.R

object DelayedProgressDialog : Application.ActivityLifecycleCallbacks {
    @JvmStatic
    fun showDelayed(fm: FragmentManager, delayMillis: Long) {
        // The new instance is built before the old one is removed; only one fragment under the tag
        // is kept.
        val dialog = TransparentDialog()
        (fm.findFragmentByTag(DIALOG_KEY_DELAYED_PROGRESS) as DialogFragment?)?.let {
            // This also cancels the earlier dialog's pending timer, so only the new delay below
            // applies.
            dismiss(fm)
        }
        // showNow commits synchronously, so a later findFragmentByTag in dismiss finds this
        // fragment.
        dialog.showNow(fm, DIALOG_KEY_DELAYED_PROGRESS)
        handler.postDelayed({ dismiss(fm) }, delayMillis)
    }

    @JvmStatic
    fun show(fm: FragmentManager) {
        // Uses the 3000 ms default.
        showDelayed(fm, DEFAULT_DELAY_MILLIS)
    }

    @JvmStatic
    fun dismiss(fm: FragmentManager) {
        // Passing null removes every callback and message on the shared handler, including timers
        // posted by earlier calls.
        handler.removeCallbacksAndMessages(null)
        (fm.findFragmentByTag(DIALOG_KEY_DELAYED_PROGRESS) as DialogFragment?)?.dismissAllowingStateLoss()
    }

    /**
     * A spinner dialog with a fixed message; the user cannot cancel it.
     */
    class ProgressDialog : DialogFragment() {

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            isCancelable = false
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val progressDialog = android.app.ProgressDialog(context)
            progressDialog.setMessage(getString(R.string.v8_dialog_message_progress_string))
            progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER)
            return progressDialog
        }
    }

    /**
     * An invisible full-screen dialog that stays up until dismissed in code.
     */
    class TransparentDialog : DialogFragment() {

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            isCancelable = false
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = Dialog(requireContext(), R.style.Theme_TransparentDialog)
            // The window is dereferenced with !!, which relies on a newly constructed Dialog
            // having a window.
            dialog.window!!.also {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
            dialog.setCanceledOnTouchOutside(false)
            // Set here as well as in onActivityCreated, so the fragment is non-cancelable from
            // dialog creation on.
            isCancelable = false
            return dialog
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Holds only the last pause or resume event, from whichever registered activity sent it.
        resumed = false
    }

    override fun onActivityResumed(activity: Activity) {
        resumed = true
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    @JvmField
    var resumed = false
    @JvmField
    val handler = Handler()
}

private const val DIALOG_KEY_DELAYED_PROGRESS = "DIALOG_KEY_DELAYED_PROGRESS"
private const val DEFAULT_DELAY_MILLIS = 3000L
