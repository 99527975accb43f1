/*
 * Shows an ApiError to the user through DuplicateServiceErrorHandler on a main-looper Handler,
 * using a maintenance text for status 503 and a generic server-error text for every other status.
 */
package app.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import net.dorviria.R
import app.billing.DuplicateServiceErrorHandler

fun ApiError.showErrorToast(context: Context) {
    if (hasStatus(503)) {
        showErrorToast(context, R.string.v8_toast_error_server_maintenance_string)
    } else {
        showErrorToast(context, R.string.v8_toast_error_server_error_string)
    }
}

fun ApiError.showErrorToast(context: Context, @StringRes messageResId: Int) {
    context?.also {
        DuplicateServiceErrorHandler.showMessage(
            it,
            it.getString(messageResId),
            Handler(Looper.getMainLooper())
        )
    }
}
