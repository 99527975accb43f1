package util

import android.os.Handler
import android.os.Looper

/** Runs [action] on the main thread once [delayMillis] have passed. */
fun postDelayed(delayMillis: Long, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(action, delayMillis)
}

/** Runs [action] on the main thread once [delayMillis] have passed; [owner] is whom it runs for. */
fun <T> scheduleAfter(owner: Any, delayMillis: Long, action: () -> T) {
    postDelayed(delayMillis) { action() }
}
