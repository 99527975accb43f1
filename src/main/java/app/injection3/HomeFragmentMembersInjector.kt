package app.injection3

import app.feed.action.PostFeedRefresher
import app.sync.paging.CompanyTotalCountSource
import app.sync.paging.PersonTotalCountSource
import dagger.android.AndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector
import feed.sort.SaveFeedSortOrderUseCase
import feed.sort.SetFeedSortOrderHandler
import feed.state.FeedRefreshAll
import injection.binders.HomeFragmentHolder
import net.dorviria.component.main.ui.main.home.HomeFragment
import usecase.DeleteHasNewPostFlagUseCase

/**
 * Fills HomeFragment, the first tab of MainActivity. Its fragments come from the activity
 * component's injector; the home badge flag is the app's one HomeBadgeFlagStore, which the unread
 * count use case sets and the delete use case clears. binder (HomeRefreshDelegate) is not set: its
 * HomeItemsAdapter needs the feed's PostItemsAdapter, which no injector builds yet.
 */
class HomeFragmentMembersInjector(
    @JvmField val component: AppComponent,
    @JvmField val retainedComponent: ComponentProvider,
    @JvmField val activityComponent: AppActivityComponent,
    @JvmField val holder: HomeFragmentHolder,
) : AndroidInjector<HomeFragment> {

    /** Sets the feed sort order and reloads the feed (FeedRefreshAll's first step). */
    fun createSetFeedSortOrderHandler(): SetFeedSortOrderHandler = SetFeedSortOrderHandler(
        component.useCaseExecutorProvider.get(),
        SaveFeedSortOrderUseCase(component.useCaseExecutorProvider.get(), component.feedSortOrderStoreProvider.get()),
        AppComponent.createFeedAndServiceMessagesLoader(component),
    )

    fun createHomeRefreshUseCase(): FeedRefreshAll = FeedRefreshAll(
        component.useCaseExecutorProvider.get(),
        createSetFeedSortOrderHandler(),
        PersonTotalCountSource(
            component.useCaseDispatcherProvider.get(),
            AppComponent.followApiProvider(component),
            AppComponent.provideRealmManagerWrapper(component),
        ),
        CompanyTotalCountSource(
            component.useCaseExecutorProvider.get(),
            AppComponent.followApiProvider(component),
            AppComponent.followingCompanyStore(component),
        ),
    )

    override fun inject(instance: HomeFragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, activityComponent.createActivityInjector())
        instance.airshipUtil = component.airshipUtilProvider.get()
        instance.activityIntentResolver = component.activityIntentResolverProvider.get()
        instance.intentResolver = component.intentResolverProvider.get()
        instance.homeRefreshUseCase = createHomeRefreshUseCase()
        instance.deleteHasNewPostFlagUseCase =
            DeleteHasNewPostFlagUseCase(component.useCaseExecutorProvider.get(), component.homeBadgeFlagStoreProvider.get())
        instance.homeBadgeStore = component.homeBadgeFlagStoreProvider.get()
        instance.getUnreadBadgeCountsUseCase = AppComponent.unreadBadgeCountUseCaseOf(component)
        instance.actionLogger = AppComponent.actionLogger(component)
        instance.reloadFeedPostsUseCase = PostFeedRefresher(
            component.useCaseExecutorProvider.get(),
            component.feedApiBuilder(),
            component.feedPostSorter(),
            component.feedSortOrderStoreProvider.get(),
            component.countryDependentSettingsProvider.get(),
        )
    }
}
