/*
 * Builds the injector for a HomeFragment: the fragment is wrapped in a HomeFragmentHolder, and the
 * factory this instance is cast to supplies the app, activity and parent-fragment components.
 * HomeFragmentSubcomponentImpl takes them in the order app, activity, parent, holder, which
 * differs from the order they are read.
 */
package injection.binders

import dagger.android.AndroidInjector
import injection.ActivitySubcomponentImpl
import injection.AppComponentImpl
import injection.HomeFragmentSubcomponentFactory
import injection.HomeFragmentSubcomponentImpl
import injection.ParentFragmentSubcomponentImpl
import net.dorviria.component.main.ui.main.home.HomeFragment

abstract class HomeFragmentInjector : AndroidInjector.Factory<HomeFragment> {
    override fun create(fragment: HomeFragment): AndroidInjector<HomeFragment> {
        val holder = HomeFragmentHolder(fragment)
        // The generated subcomponent factory is the only subclass of this injector.
        val factory = this as HomeFragmentSubcomponentFactory
        val activitySubcomponent: ActivitySubcomponentImpl = factory.activitySubcomponent
        val parentSubcomponent: ParentFragmentSubcomponentImpl = factory.parentSubcomponent
        val appComponent: AppComponentImpl = factory.appComponent
        return HomeFragmentSubcomponentImpl(appComponent, activitySubcomponent, parentSubcomponent, holder)
    }
}
