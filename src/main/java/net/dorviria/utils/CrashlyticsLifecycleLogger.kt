/*
 * Forwards each of the seven activity lifecycle callbacks to the shared ActivityLifecycleLog as
 * one LifecycleEvent together with the activity, so the log keeps the order in which screens were
 * created, shown, hidden and destroyed. It takes effect only once registered with the Application,
 * keeps no state of its own and skips no activity.
 */
package net.dorviria.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

import app.util4.ActivityLifecycleLog
import app.util4.ActivityLifecycleLog.LifecycleEvent

/**
 * Records every activity lifecycle callback in the shared [ActivityLifecycleLog], whose latest
 * events go into the crash report when the own person id is missing.
 */
class CrashlyticsLifecycleLogger(
    private val activityLifecycleLog: ActivityLifecycleLog,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityLifecycleLog.log(LifecycleEvent.CREATED, activity)
    }

    override fun onActivityStarted(activity: Activity) {
        activityLifecycleLog.log(LifecycleEvent.STARTED, activity)
    }

    override fun onActivityResumed(activity: Activity) {
        activityLifecycleLog.log(LifecycleEvent.RESUMED, activity)
    }

    override fun onActivityPaused(activity: Activity) {
        activityLifecycleLog.log(LifecycleEvent.PAUSED, activity)
    }

    override fun onActivityStopped(activity: Activity) {
        activityLifecycleLog.log(LifecycleEvent.STOPPED, activity)
    }

    /**
     * Only the event and the activity are recorded; the contents of the saved bundle are not
     * passed on.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        activityLifecycleLog.log(LifecycleEvent.SAVE_INSTANCE_STATE, activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityLifecycleLog.log(LifecycleEvent.DESTROYED, activity)
    }
}
