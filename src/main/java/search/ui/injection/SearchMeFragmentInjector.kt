package search.ui.injection

import app.injection3.SearchMeFragmentInjectorImpl
import app.injection3.SearchMeFragmentSubcomponentImpl
import dagger.android.AndroidInjector
import net.dorviria.component.search.ui.results.me.SearchResultForMeFragment

abstract class SearchMeFragmentInjector : AndroidInjector.Factory<SearchResultForMeFragment> {
    final override fun create(fragment: SearchResultForMeFragment): AndroidInjector<SearchResultForMeFragment> {
        // The fragment is not handed to the subcomponent, and the cast requires
        // SearchMeFragmentInjectorImpl as the subclass.
        val module = SearchMeFragmentModule()
        val impl = this as SearchMeFragmentInjectorImpl
        return SearchMeFragmentSubcomponentImpl(impl.appComponent, impl.activitySubcomponent, module)
    }
}
