package search.ui.injection

import app.injection3.PairedComponentReference
import app.injection3.SearchResultForEightFragmentInjector
import dagger.android.AndroidInjector
import net.dorviria.component.search.ui.results.eight.SearchResultForEightFragment

abstract class SearchEightFragmentInjector : AndroidInjector.Factory<SearchResultForEightFragment> {
    final override fun create(fragment: SearchResultForEightFragment): AndroidInjector<SearchResultForEightFragment> {
        // The fragment is not passed to the subcomponent, and the cast below requires
        // PairedComponentReference as the concrete subclass.
        val module = SearchEightFragmentModule()
        val impl = this as PairedComponentReference
        @Suppress("UNCHECKED_CAST")
        return SearchResultForEightFragmentInjector(impl.component, impl.activityInjector, module) as AndroidInjector<SearchResultForEightFragment>
    }
}
