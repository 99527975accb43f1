package injection.binders

import dagger.android.AndroidInjector
import injection.SharedContactsFragmentSubcomponentFactory
import injection.SharedContactsFragmentSubcomponentImpl
import net.dorviria.component.main.ui.main.contact.SharedContactsFragment

abstract class SharedContactsFragmentInjector : AndroidInjector.Factory<SharedContactsFragment> {
    override fun create(fragment: SharedContactsFragment): AndroidInjector<SharedContactsFragment> {
        // The holder is how this fragment instance reaches the subcomponent.
        val holder = SharedContactsFragmentHolder(fragment)
        // The generated subcomponent factory is the only subclass of this injector.
        val factory = this as SharedContactsFragmentSubcomponentFactory
        // The parent is the activity subcomponent only, with no parent fragment subcomponent as
        // the Company, Contact and Home fragments have.
        return SharedContactsFragmentSubcomponentImpl(factory.appComponent, factory.activitySubcomponent, holder)
    }
}
