/*
 * Builds the injector for a SharedContactsFragment: the fragment goes into a
 * SharedContactsFragmentHolder and is passed with the app and activity components to the
 * subcomponent. Both classes come from app.injection3 under alias names, and the extensions below
 * read component and memberModule as those components.
 */
package injection.binders

import dagger.android.AndroidInjector
import app.injection3.AppActivityComponent
import app.injection3.AppComponent
import app.injection3.ExchangeSubcomponentImpl as SharedContactsFragmentSubcomponentFactory
import app.injection3.SharedContactsFragmentInjector as SharedContactsFragmentSubcomponentImpl
import net.dorviria.component.main.ui.main.contact.SharedContactsFragment

/**
 * The import alias on app.injection3's SharedContactsFragmentInjector keeps it from clashing with
 * this class's own name.
 */
abstract class SharedContactsFragmentInjector : AndroidInjector.Factory<SharedContactsFragment> {
    override fun create(fragment: SharedContactsFragment): AndroidInjector<SharedContactsFragment> {
        val holder = SharedContactsFragmentHolder(fragment)
        // The generated subcomponent factory is the only subclass of this injector.
        val factory = this as SharedContactsFragmentSubcomponentFactory
        return SharedContactsFragmentSubcomponentImpl(factory.appComponent, factory.activitySubcomponent, holder) as AndroidInjector<SharedContactsFragment>
    }
}

/* The components the factory holds, under the names read above. */
val SharedContactsFragmentSubcomponentFactory.appComponent: AppComponent get() = component
val SharedContactsFragmentSubcomponentFactory.activitySubcomponent: AppActivityComponent get() = memberModule
