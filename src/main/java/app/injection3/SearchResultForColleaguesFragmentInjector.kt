/*
 * Wires SearchResultForColleaguesFragment. The activity injector supplies the tab item source, the
 * shared object and the title source. The app component supplies image loading, logging and
 * feature lookup. These are combined into a user list item binder, then an adapter, and finally a
 * ColleagueSearchResultDisposer assigned as the fragment's binder.
 */
package app.injection3

import android.app.Activity
import app.cardimage.CardImageLoader
import search.ui.injection.SearchEmptyModule
import app.search.colleagues.BinderHolder
import app.search.colleagues.ColleagueSearchResultDisposer
import app.search.colleagues.UserListItemNavigator
import dagger.android.AndroidInjector
import net.dorviria.component.search.ui.results.colleagues.SearchResultForColleaguesAdapter
import net.dorviria.component.search.ui.results.colleagues.SearchResultForColleaguesFragment
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import app.ui.aldanor.UserListItemBinder2

class SearchResultForColleaguesFragmentInjector(
    val component: AppComponent,
    val parentComponent: AppActivityInjector,
    // the module is accepted but not kept
    searchEmptyModule: SearchEmptyModule,
) :
        AndroidInjector<Any> {
    override fun inject(instance: Any) {
        // Casts the Any instance; any other type fails with ClassCastException.
        val fragment = instance as SearchResultForColleaguesFragment
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(
            fragment,
            parentComponent.buildActivityInjector()
        )
        // The adapter takes its items from the activity injector's tab item source, not from
        // anything built here.
        val tabItemSource = parentComponent.tabItemSourceProvider.get()
        // Navigation from a row uses the activity-level shared object and the feature provider.
        val navigator = UserListItemNavigator(
            parentComponent.sharedObjectProvider.get(),
            component.featureProvider.get()
        )
        val cardImageLoader = CardImageLoader(
            component.getAppContext(),
            component.eightImageLoader()
        )
        // context is resolved but not used
        component.getAppContext()
        val itemBinder = UserListItemBinder2(
            navigator,
            cardImageLoader,
            DepartmentTitleHolderBinder(),
            AppComponent.actionLogger(component),
            ProfileIconBinder(
                component.eightImageLoader(),
                component.profileIconCacheFlowSource()
            )
        )
        val adapter = SearchResultForColleaguesAdapter(tabItemSource, BinderHolder(itemBinder))
        // The disposer pairs the adapter with the activity's title source. It is the only fragment
        // field set here besides the AndroidInjector.
        fragment.binder =
                ColleagueSearchResultDisposer(
                    adapter,
                    parentComponent.titleSourceProvider.get()
                )
    }
}
