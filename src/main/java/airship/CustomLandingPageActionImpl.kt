package airship

import android.app.Activity
import android.os.Bundle
import com.urbanairship.actions.Action

/**
 * The landing page action that Airship registers under "landing_page_action" and "^p". It is an
 * Action, so AirshipSetupCallback registers it; the activity callbacks need no work of their own.
 */
class CustomLandingPageActionImpl : Action(), CustomLandingPageAction {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
