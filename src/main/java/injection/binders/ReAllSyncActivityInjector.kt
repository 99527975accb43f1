/*
 * Builds the injector for a ReAllSyncActivity: a SwitchingConsumer made from the factory's
 * component and the fixed value 3, cast to the activity's injector type, with the activity itself
 * not passed in.
 */
package injection.binders

import app.ui.bindings.SwitchingConsumer
import dagger.android.AndroidInjector
import injection.ReAllSyncActivitySubcomponentFactory
import net.dorviria.component.main.ui.allSync.ReAllSyncActivity

abstract class ReAllSyncActivityInjector : AndroidInjector.Factory<ReAllSyncActivity> {
    override fun create(activity: ReAllSyncActivity): AndroidInjector<ReAllSyncActivity> {
        // The generated subcomponent factory is the only subclass of this injector.
        val factory = this as ReAllSyncActivitySubcomponentFactory
        return SwitchingConsumer(factory.component, 3) as AndroidInjector<ReAllSyncActivity>
    }
}
