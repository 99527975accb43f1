package injection.binders

import app.injection3.AppActivityComponent
import app.injection3.ScopedSubcomponentBase1
import dagger.android.AndroidInjector
import injection.ContactsFragmentSubcomponentFactory
import injection.ContactsFragmentSubcomponentImpl
import net.dorviria.component.main.ui.main.contact.ContactsFragment

abstract class ContactsFragmentInjector : AndroidInjector.Factory<ContactsFragment> {
    /**
     * The fragment is not passed on. The subcomponent is built only from the app and activity
     * components.
     */
    override fun create(fragment: ContactsFragment): AndroidInjector<ContactsFragment> {
        // The generated subcomponent factory is the only subclass of this injector.
        val factory = this as ContactsFragmentSubcomponentFactory
        return ContactsFragmentSubcomponentImpl(factory.appComponent, factory.activitySubcomponent) as AndroidInjector<ContactsFragment>
    }
}

/** The activity component the factory holds, under the name read above. */
val ScopedSubcomponentBase1.activitySubcomponent: AppActivityComponent get() = parentModule
