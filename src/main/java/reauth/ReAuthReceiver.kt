/*
 * Opens ReAuthActivity when a broadcast arrives, tracking the foreground activity through
 * lifecycle callbacks. The same instance has to be both a registered receiver and registered
 * lifecycle callbacks, or currentActivity stays null. In that case every broadcast is only
 * deferred.
 */
package reauth

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import net.dorviria.component.main.ui.forceLogout.ReAuthActivity

public class ReAuthReceiver public constructor() : BroadcastReceiver(), Application.ActivityLifecycleCallbacks {

    private var pendingReAuth: Boolean = false
    private var currentActivity: Activity? = null

    // Without a resumed activity the re-auth screen is shown on the next resume
    override fun onReceive(context: Context?, intent: Intent?) {
        currentActivity?.let { activity ->
            val forceLogoutIntent = Intent(activity, ReAuthActivity::class.java)
                    .apply { addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    }
            activity.startActivity(forceLogoutIntent)
        } ?: run { pendingReAuth = true }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        if (pendingReAuth) {
            // The flag is cleared before launching, so the resume of ReAuthActivity itself does
            // not start it again.
            pendingReAuth = false
            Intent(activity, ReAuthActivity::class.java)
                    .apply { addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    }
                    .let(activity::startActivity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Cleared on pause, so a broadcast arriving between activities is deferred to the next
        // resume instead of starting from a paused activity.
        currentActivity = null
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
