/*
 * Matches only the exact Activity instance held by the owning wrapper, by reference identity.
 */
package app.automation

import android.app.Activity
import app.automation.common.ObjectPredicate

class ActivityMatcher(
    val owner: ActivityMonitorWrapper
) : ObjectPredicate<Activity> {
    override fun apply(activityToCheck: Activity): Boolean {
        return activityToCheck === owner.activity
    }
}
