package search.ui.injection

import app.injection3.PairedComponentReferenceB
import app.injection3.SearchResultForMeFragmentInjector
import dagger.android.AndroidInjector
import net.dorviria.component.search.ui.results.me.SearchResultForMeFragment

abstract class SearchMeFragmentInjector : AndroidInjector.Factory<SearchResultForMeFragment> {
    final override fun create(fragment: SearchResultForMeFragment): AndroidInjector<SearchResultForMeFragment> {
        // The fragment is not handed to the subcomponent, and the cast requires
        // PairedComponentReferenceB as the subclass.
        val module = SearchMeFragmentModule()
        val impl = this as PairedComponentReferenceB
        @Suppress("UNCHECKED_CAST")
        return SearchResultForMeFragmentInjector(impl.component, impl.activityInjector, module) as AndroidInjector<SearchResultForMeFragment>
    }
}
