/*
 * Android helpers: one reads an integer resource, and one runs a block on the receiver after a
 * delay.
 */
package app.util4

import android.content.Context
import android.os.Handler
import androidx.annotation.IntegerRes

fun Context.getIntegerResource(@IntegerRes resId: Int): Int {
    return resources.getInteger(resId)
}

fun <T : Any> T.runDelayed(timeMilliseconds: Long, block: (T) -> Unit) {
    // The no-argument Handler binds to the calling thread's Looper, so this must run on a thread
    // that has one.
    Handler().postDelayed({
        block(this)
    }, timeMilliseconds)
}
