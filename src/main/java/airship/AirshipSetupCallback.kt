package airship

import androidx.activity.result.ActivityResultCallback
import com.urbanairship.UAirship
import com.urbanairship.PrivacyManager
import com.urbanairship.actions.Action
import net.dorviria.component.onboarding.ui.SendAuthenticationCodeActivity

/**
 * owner is cast to AirshipUtilImpl in a and to SendAuthenticationCodeActivity for activity
 * results.
 */
class AirshipSetupCallback(private val owner: Any) : UAirship.OnReadyCallback,
    ActivityResultCallback<Any?> {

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

    override fun onActivityResult(t: Any?) {
        // The result must be a Boolean, or the cast throws.
        SendAuthenticationCodeActivity.handleActivityResult(owner as SendAuthenticationCodeActivity, t as Boolean)
    }
}
