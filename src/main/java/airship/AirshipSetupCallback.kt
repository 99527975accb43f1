package airship

import app.actions.a_2
import androidx.activity.result.ActivityResultCallback
import com.urbanairship.UAirship
import com.urbanairship.actions.b
import com.urbanairship.c_2
import java.util.ArrayList
import java.util.Arrays
import net.dorviria.component.onboarding.ui.SendAuthenticationCodeActivity

/**
 * owner is cast to AirshipUtilImpl in a and to SendAuthenticationCodeActivity for activity
 * results.
 */
class AirshipSetupCallback(private val owner: Any) : UAirship.a_2,
    ActivityResultCallback<Any?> {

    override fun a(airship: UAirship) {
        airship.r.c(c_2.b.e)
        airship.r.c(c_2.b.r)

        val action = (owner as AirshipUtilImpl).customLandingPageAction
        // The landing page action is registered under both names only when it is an a_2.
        if (action is a_2) {
            airship.d.c(b.a_2(action, ArrayList(Arrays.asList("landing_page_action"))))
            airship.d.c(b.a_2(action, ArrayList(Arrays.asList("^p"))))
        }
    }

    override fun onActivityResult(t: Any?) {
        // The result must be a Boolean, or the cast throws.
        SendAuthenticationCodeActivity.handleActivityResult(owner as SendAuthenticationCodeActivity, t as Boolean)
    }
}
