package search.ui.injection

import app.injection3.SearchPersonInitialFragmentInjectorImpl
import app.injection3.SearchPersonInitialFragmentSubcomponentImpl
import dagger.android.AndroidInjector
import net.dorviria.component.search.ui.initial.SearchPersonInitialFragment

abstract class SearchPersonInitialFragmentInjector : AndroidInjector.Factory<SearchPersonInitialFragment> {
    final override fun create(fragment: SearchPersonInitialFragment): AndroidInjector<SearchPersonInitialFragment> {
        val module = SearchPersonInitialFragmentModule(fragment)
        // The subclass must be SearchPersonInitialFragmentInjectorImpl, which supplies both the
        // app component and the parent activity subcomponent.
        val impl = this as SearchPersonInitialFragmentInjectorImpl
        return SearchPersonInitialFragmentSubcomponentImpl(impl.appComponent, impl.activitySubcomponent, module)
    }
}
