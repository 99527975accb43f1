/*
 * Keeps a bounded in-memory history of activity lifecycle events, each keyed by an increasing
 * sequence number and holding the time, event kind and activity class name.
 */
package app.util4

import android.app.Activity
import java.util.Date
import java.util.LinkedHashMap

class ActivityLifecycleLog {
    /**
     * Entries stay in insertion order; once a put brings the size to 101, the eldest entry is
     * dropped, so at most 100 remain.
     */
    internal val events = object : LinkedHashMap<Int, Triple<Date, LifecycleEvent, String>>(100) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, Triple<Date, LifecycleEvent, String>>?): Boolean =
                size > 100

    }
    enum class LifecycleEvent {
        CREATED,
        DESTROYED,
        STARTED,
        SAVE_INSTANCE_STATE,
        STOPPED,
        PAUSED,
        RESUMED
    }

    private var sequence = 0

    fun log(method: LifecycleEvent, activity: Activity?) {
        events[sequence++] = Triple(Date(),
                method,
                activity?.localClassName ?: "null"
        )
    }
}
