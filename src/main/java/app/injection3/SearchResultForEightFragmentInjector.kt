/*
 * Builds SearchResultForEightFragment's binder, a SearchResultDisposables over a result adapter
 * and the search query store. The adapter pulls results from the activity-level subcomponent and
 * renders companies and people through binders. Those binders route taps through
 * subcomponent.searchResultActions together with the component's intent resolver. Shared
 * dependencies come from AppComponent, while the result and query stores, the result actions and
 * the fragment's dispatching injector come from AppActivityInjector.
 */
package app.injection3

import app.cardimage.CardImageLoader
import company.item.CompanyActionBinder
import company.item.ActivityCompanyActions as PremiumPromoteAction
import dagger.android.AndroidInjector
import net.dorviria.component.search.ui.results.eight.PremiumPromoteOpener
import net.dorviria.component.search.ui.results.eight.SearchResultForEightAdapter
import net.dorviria.component.search.ui.results.eight.SearchResultForEightFragment
import app.ui.aldanor.UserListItemBinder2 as PersonListItemBinder
import app.ui.aldanor.ActivityUserTapListener as UserTapListener
import app.presentation.CompanyLogoBinder
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import app.binding3.BinderHolder as CompanyActions
import search.ui.injection.SearchEightFragmentModule
import person.list.dummy.BinderHolder
import person.list.dummy.SearchResultDisposables

class SearchResultForEightFragmentInjector : AndroidInjector<Any> {
    val component : AppComponent
    /**
     * Supplies the search result and query stores, the result actions and the fragment's
     * dispatching injector.
     */
    val subcomponent : AppActivityInjector

    override fun inject(instance : Any) {
        // The fragment's injector comes from the activity-level subcomponent rather than from
        // AppComponent. Any instance that is not a SearchResultForEightFragment throws
        // ClassCastException here.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance as SearchResultForEightFragment, subcomponent.dispatchingAndroidInjector())
        // A local alias of component, used for every AppComponent read below.
        val appComponent : AppComponent = component

        // searchResultActions feeds three consumers: the company action, the person tap listener
        // and PremiumPromoteOpener. The intent resolver provider is read once for each of them,
        // the image loader three times for the logo, card image and profile icon binders, and the
        // action logger twice.
        instance.binder = SearchResultDisposables(
                SearchResultForEightAdapter(
                        subcomponent.searchResultStoreProvider.get(),
                        CompanyActions(
                                CompanyActionBinder(
                                        PremiumPromoteAction(
                                                subcomponent.searchResultActions,
                                                appComponent.activityIntentResolverProvider.get()
                                        ),
                                        CompanyLogoBinder(
                                                appComponent.eightImageLoader()
                                        ),
                                        AppComponent.actionLogger(appComponent)
                                )
                        ),
                        BinderHolder(
                                PersonListItemBinder(
                                        UserTapListener(
                                                subcomponent.searchResultActions,
                                                appComponent.activityIntentResolverProvider.get()
                                        ),
                                        CardImageLoader(
                                                appComponent.context(),
                                                appComponent.eightImageLoader()
                                        ),
                                        DepartmentTitleHolderBinder(
                                        ),
                                        AppComponent.actionLogger(appComponent),
                                        ProfileIconBinder(
                                                appComponent.eightImageLoader(),
                                                appComponent.userIconConfig()
                                        )
                                )
                        ),
                        PremiumPromoteOpener(
                                appComponent.appSettingsProvider.get(),
                                subcomponent.searchResultActions,
                                appComponent.activityIntentResolverProvider.get()
                        )
                ),
                subcomponent.searchQueryStoreProvider.get()
        )
    }

    constructor(component : AppComponent, subcomponent : AppActivityInjector, module : SearchEightFragmentModule)
            : super()
    {
        this.component = component
        this.subcomponent = subcomponent
    }
}
