/*
 * Dagger Android factory that builds the injector for the initial person-search fragment,
 * combining a per-fragment module with the app component and parent activity subcomponent that the
 * subclass supplies.
 */
package search.ui.injection

import app.injection3.ContactsModuleBase
import app.injection3.SearchPersonInitialInjector
import dagger.android.AndroidInjector
import net.dorviria.component.search.ui.initial.SearchPersonInitialFragment

abstract class SearchPersonInitialFragmentInjector : AndroidInjector.Factory<SearchPersonInitialFragment> {
    final override fun create(fragment: SearchPersonInitialFragment): AndroidInjector<SearchPersonInitialFragment> {
        // A new module is made on every create call, so each fragment instance gets its own.
        val module = SearchPersonInitialFragmentModule(fragment)
        // The subclass must be ContactsModuleBase, which supplies both the app component and the
        // parent activity subcomponent.
        val impl = this as ContactsModuleBase
        @Suppress("UNCHECKED_CAST")
        return SearchPersonInitialInjector(impl.appComponent, impl.contactsModule, module) as AndroidInjector<SearchPersonInitialFragment>
    }
}
