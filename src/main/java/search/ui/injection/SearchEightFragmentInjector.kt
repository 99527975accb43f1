package search.ui.injection

import app.injection3.SearchEightFragmentInjectorImpl
import app.injection3.SearchEightFragmentSubcomponentImpl
import dagger.android.AndroidInjector
import net.dorviria.component.search.ui.results.eight.SearchResultForEightFragment

abstract class SearchEightFragmentInjector : AndroidInjector.Factory<SearchResultForEightFragment> {
    final override fun create(fragment: SearchResultForEightFragment): AndroidInjector<SearchResultForEightFragment> {
        // The fragment is not passed to the subcomponent, and the cast below requires
        // SearchEightFragmentInjectorImpl as the concrete subclass.
        val module = SearchEightFragmentModule()
        val impl = this as SearchEightFragmentInjectorImpl
        return SearchEightFragmentSubcomponentImpl(impl.appComponent, impl.activitySubcomponent, module)
    }
}
