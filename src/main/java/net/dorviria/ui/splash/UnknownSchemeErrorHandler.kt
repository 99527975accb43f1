/*
 * Reacts to an unrecognised URL scheme by showing a short toast, then falling back to the main
 * activity. The thrown error itself is never inspected.
 */
package net.dorviria.ui.splash

import android.os.Handler
import android.os.Looper
import android.widget.Toast

import app.cardimage.ShowToastRunnable

import net.dorviria.R

class UnknownSchemeErrorHandler(
    private val context: SplashActivity,
    private val navigator: SplashActivity,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val message = context.getString(R.string.v8_toast_url_scheme_unknown_id)
        // Posting to the main looper lets the toast appear even when invoke runs off the main
        // thread.
        Handler(Looper.getMainLooper()).post(ShowToastRunnable(context, message, Toast.LENGTH_SHORT))
        navigator.startMainActivity()
    }
}
