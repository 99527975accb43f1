package app.billing

import android.content.Context
import android.os.Handler

/** Shows message as a short toast posted to mainHandler, so any thread may call it. */
fun showToast(context: Context, message: String, mainHandler: Handler) =
    DuplicateServiceErrorHandler.showMessage(context, message, mainHandler)
