package toast

import android.content.Context
import android.os.Handler
import android.widget.Toast
import app.cardimage.ShowToastRunnable

// Posting to the handler shows the toast on that handler's thread, so callers on other threads can use these.

fun showMessage(context: Context, message: String, mainHandler: Handler) {
    mainHandler.post(ShowToastRunnable(context, message, Toast.LENGTH_SHORT))
}

@JvmName("showMessageOnContext")
fun Context.showMessage(message: String, mainHandler: Handler) = showMessage(this, message, mainHandler)
