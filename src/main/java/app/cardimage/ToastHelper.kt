/*
 * Shows a string resource through the duplicate-service error handler, using a main-looper
 * Handler. A null context shows nothing.
 */
package app.cardimage

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import app.billing.DuplicateServiceErrorHandler

object ToastHelper {
    @JvmStatic
    fun showToast(context: Context?, @StringRes messageRes: Int) {
        context?.let {
            val message = it.getString(messageRes)
            DuplicateServiceErrorHandler.showMessage(it, message, Handler(Looper.getMainLooper()))
        }
    }
}
