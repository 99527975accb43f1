/*
 * Creates a new ActivityOwner for the owning wrapper's activity on each create call.
 */
package app.automation

import app.automation.environment.ActivityOwner
import app.automation.util.InstanceFactory

class ActivityOwnerFactory(
    val owner: ActivityMonitorWrapper
) : InstanceFactory<ActivityOwner> {

    override fun create(): ActivityOwner =
            ActivityOwner(owner.activity)

}
