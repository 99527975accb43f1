package util

import android.os.SystemClock
import android.view.View

private const val SINGLE_CLICK_INTERVAL_MILLIS = 500L

/**
 * Runs [action] unless this view already ran one within the last half second, so a double tap acts once.
 */
fun View.singleClick(action: () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    val last = getTag(net.dorviria.R.id.single_click_last_time) as? Long
    if (last != null && now - last < SINGLE_CLICK_INTERVAL_MILLIS) return
    setTag(net.dorviria.R.id.single_click_last_time, now)
    action()
}
