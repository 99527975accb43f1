package util

import android.os.Handler
import android.os.Looper

/** Runs [action] on the main thread once [delayMillis] have passed. */
fun postDelayed(delayMillis: Long, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(action, delayMillis)
}
