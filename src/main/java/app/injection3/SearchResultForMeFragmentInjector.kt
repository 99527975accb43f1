/*
 * Builds the binder of a SearchResultForMeFragment, whose adapter renders two kinds of rows: user
 * rows and company rows. The fragment-level component supplies the android injector, the result
 * store and the navigator. appComponent supplies intent resolution, image loading, logging and the
 * profile icon store.
 */
package app.injection3

import app.binding3.BinderHolder
import company.item.ActivityCompanyActions
import company.item.CompanyActionBinder
import dagger.android.AndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector
import app.cardimage.CardImageLoader
import net.dorviria.component.search.ui.results.me.SearchResultForMeAdapter
import net.dorviria.component.search.ui.results.me.SearchResultForMeFragment
import app.presentation.CompanyLogoBinder
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import search.ui.injection.SearchMeFragmentModule
import searchresult.SearchResultBinderHolder
import searchresult.SearchResultDisposables
import app.ui.aldanor.ActivityUserTapListener as ActivityUserActions
import app.ui.aldanor.UserListItemBinder2

class SearchResultForMeFragmentInjector(
    val appComponent: AppComponent,
    val fragmentComponent: AppActivityInjector,
    module: SearchMeFragmentModule
) : AndroidInjector<Any> {

    /**
     * The parameter is typed Any, so the caller must pass a SearchResultForMeFragment or the cast
     * throws ClassCastException.
     */
    override fun inject(fragment: Any) {
        val fragment = fragment as SearchResultForMeFragment
        // Here component means fragmentComponent, and appComponent is still used side by side with
        // it below.
        val component = fragmentComponent

        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.buildActivityInjector())
        // The adapter is wrapped in SearchResultDisposables before being assigned as the binder.
        // User rows and company rows get the same navigator and intent resolver, so taps from
        // either row type go through the same navigation objects. eightImageLoader is shared by
        // the card images, profile icons and company logos.
        fragment.binder =
            SearchResultDisposables(SearchResultForMeAdapter(
                component.resultStoreProvider.get(),
                SearchResultBinderHolder(
                    UserListItemBinder2(
                        ActivityUserActions(component.navigator, appComponent.activityIntentResolverProvider.get()),
                        CardImageLoader(appComponent.getAppContext(), appComponent.eightImageLoader()),
                        DepartmentTitleHolderBinder(),
                        AppComponent.actionLogger(appComponent),
                        ProfileIconBinder(appComponent.eightImageLoader(), appComponent.myProfileIconStore())
                    )
                ),
                BinderHolder(
                    CompanyActionBinder(
                        ActivityCompanyActions(component.navigator, appComponent.activityIntentResolverProvider.get()),
                        CompanyLogoBinder(appComponent.eightImageLoader()),
                        AppComponent.actionLogger(appComponent)
                    )
                )
            ))
    }
}
