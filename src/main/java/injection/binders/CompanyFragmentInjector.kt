/*
 * Builds the injector for a CompanyFragment: create wraps the fragment in a CompanyFragmentHolder,
 * reads the app, activity and parent-fragment components from the factory this instance is cast
 * to, and passes all four to CompanyFragmentSubcomponentImpl. The two extension properties below
 * expose holderB and holderC of an AppComponentWithTwoHoldersFactory as activitySubcomponent and
 * parentSubcomponent.
 */
package injection.binders

import app.injection3.AppActivityComponent
import app.injection3.AppComponentWithTwoHoldersFactory
import app.injection3.ComponentProvider
import dagger.android.AndroidInjector
import injection.ActivitySubcomponentImpl
import injection.AppComponentImpl
import injection.CompanyFragmentSubcomponentFactory
import injection.CompanyFragmentSubcomponentImpl
import injection.ParentFragmentSubcomponentImpl
import net.dorviria.component.main.ui.main.company.CompanyFragment

abstract class CompanyFragmentInjector : AndroidInjector.Factory<CompanyFragment> {
    override fun create(fragment: CompanyFragment): AndroidInjector<CompanyFragment> {
        val holder = CompanyFragmentHolder(fragment)
        // The generated subcomponent factory is the only subclass of this injector.
        val factory = this as CompanyFragmentSubcomponentFactory
        val activitySubcomponent: ActivitySubcomponentImpl = factory.activitySubcomponent
        val parentSubcomponent: ParentFragmentSubcomponentImpl = factory.parentSubcomponent
        val appComponent: AppComponentImpl = factory.appComponent
        return CompanyFragmentSubcomponentImpl(appComponent, activitySubcomponent, parentSubcomponent, holder)
    }
}

/* The parent components the factory holds, under the names read above. */
val AppComponentWithTwoHoldersFactory.activitySubcomponent: ComponentProvider get() = holderB
/**
 * If the receiver type also declares a member with one of these names, Kotlin calls the member and
 * not the extension.
 */
val AppComponentWithTwoHoldersFactory.parentSubcomponent: AppActivityComponent get() = holderC
