/*
 * Fills SearchPersonResultsFragment with a pager adapter over child fragments, two badge stores, a
 * tab store and a view model factory. App-wide objects come from component, and activity-level
 * ones come from parentComponent.
 */
package app.injection3

import app.search2.PersonSearchCountState as BadgeSet
import app.search2.PersonSearchCountStore as BadgeStoreEight
import dagger.android.AndroidInjector
import net.dorviria.component.search.ui.results.SearchPersonFragmentPagerAdapter
import net.dorviria.component.search.ui.results.SearchPersonResultsFragment
import tabs.StatusTabList as SearchPersonTabStore

class SearchPersonResultsFragmentInjector(
    val component: AppComponent,
    val parentComponent: AppActivityInjector,
) : AndroidInjector<Any> {
    override fun inject(instance: Any) {
        // Anything other than SearchPersonResultsFragment fails here with ClassCastException.
        val fragment = instance as SearchPersonResultsFragment
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(
            fragment,
            parentComponent.buildActivityInjector()
        )
        val context = component.getAppContext()
        // The pager's pages are the fragment's children: the host activity's own pager has the same id.
        val supportFragmentManager = fragment.childFragmentManager
        // Throws NullPointerException if the child fragment manager is null.
        dagger.internal.Preconditions.checkNotNull(supportFragmentManager)
        val activityComponent = parentComponent.component
        // The adapter and fragment.tabStore each get a separate SearchPersonTabStore, both built
        // from the activity component's user status flags.
        fragment.pagerAdapter = SearchPersonFragmentPagerAdapter(
            context,
            supportFragmentManager,
            SearchPersonTabStore(activityComponent.userStatusFlags.get()),
        )
        fragment.userStatusStore = component.userStatusFlags.get()
        // This badge store comes from the activity injector's provider, while badgeStoreEight
        // below is built fresh over the live Realm.
        fragment.badgeStoreColleagues = parentComponent.badgeStoreColleaguesProvider.get()
        fragment.badgeStoreEight = BadgeSet(BadgeStoreEight(component.liveRealm.get()))
        fragment.actionLogger = AppComponent.actionLogger(component)
        fragment.airshipUtil = component.airshipUtil.get()
        fragment.tabStore =
            SearchPersonTabStore(activityComponent.userStatusFlags.get())
        fragment.searchPersonActivityViewModelFactory = parentComponent.createViewModelFactory()
    }
}
