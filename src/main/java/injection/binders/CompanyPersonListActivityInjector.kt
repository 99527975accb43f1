/*
 * Builds the injector for a CompanyPersonListActivity: create wraps the activity in a
 * CompanyPersonListActivityHolder and passes it, with the factory's app component, to
 * CompanyPersonListActivitySubcomponentImpl, making a new holder and subcomponent on every call.
 */
package injection.binders

import dagger.android.AndroidInjector
import injection.CompanyPersonListActivitySubcomponentFactory
import injection.CompanyPersonListActivitySubcomponentImpl
import net.dorviria.component.main.ui.main.contact.CompanyPersonListActivity

abstract class CompanyPersonListActivityInjector : AndroidInjector.Factory<CompanyPersonListActivity> {
    override fun create(activity: CompanyPersonListActivity): AndroidInjector<CompanyPersonListActivity> {
        val holder = CompanyPersonListActivityHolder(activity)
        // The generated subcomponent factory is the only subclass of this injector.
        val factory = this as CompanyPersonListActivitySubcomponentFactory
        return CompanyPersonListActivitySubcomponentImpl(factory.appComponent, holder)
    }
}
