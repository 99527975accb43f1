/*
 * Builds the injector for a ReAuthActivity: a new ReAuthActivitySubcomponentImpl is made from the
 * factory's component alone on every create call and cast to the activity's injector type.
 */
package injection.binders

import dagger.android.AndroidInjector
import injection.ReAuthActivitySubcomponentFactory
import injection.ReAuthActivitySubcomponentImpl
import net.dorviria.component.main.ui.forceLogout.ReAuthActivity

abstract class ReAuthActivityInjector : AndroidInjector.Factory<ReAuthActivity> {
    override fun create(activity: ReAuthActivity): AndroidInjector<ReAuthActivity> {
        // The generated subcomponent factory is the only subclass of this injector.
        val factory = this as ReAuthActivitySubcomponentFactory
        return ReAuthActivitySubcomponentImpl(factory.component) as AndroidInjector<ReAuthActivity>
    }
}
