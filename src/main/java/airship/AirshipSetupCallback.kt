package airship

import com.urbanairship.UAirship
import com.urbanairship.PrivacyManager
import com.urbanairship.actions.Action

/**
 * owner is cast to AirshipUtilImpl. (The activity-result role that the minifier merged in here is
 * SendAuthenticationCodeActivity's own permission-result lambda, which the activity holds.)
 */
class AirshipSetupCallback(private val owner: Any) : UAirship.OnReadyCallback {

    override fun onAirshipReady(airship: UAirship) {
        airship.privacyManager.enable(PrivacyManager.Feature.PUSH)
        airship.privacyManager.enable(PrivacyManager.Feature.ANALYTICS)

        val action = (owner as AirshipUtilImpl).customLandingPageAction
        // The landing page action is registered under both names only when it is an Action.
        if (action is Action) {
            airship.actionRegistry.registerAction(action, "landing_page_action")
            airship.actionRegistry.registerAction(action, "^p")
        }
    }
}
