/*
 * Builds the whole home feed when HomeFragment is injected, and the order matters. inject sets
 * homeRefreshUseCase before createBinder runs, because createBinder reads it back from the
 * fragment. createPostItemsAdapter assembles the post list from small lambdas that each make a new
 * binder piece whenever they are called. It passes them to PostItemsAdapter as factories. Slots
 * wrapped in DoubleCheck.lazy build their binder set at most once per adapter and then return that
 * same set. createPostItemActions supplies the navigator those binders share, and
 * createReloadFeedPostsUseCase supplies the adapter's default load-more action.
 */
package app.injection3

import app.feed.action.PostFeedRefresher
import usecase.LoadNextPostsUseCase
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
import androidx.fragment.app.FragmentActivity
import app.cardimage.CardImageLoader
import app.feed.FeedPostList
import app.feed.PostFeedList
import app.feed.post.PostItemSource
import app.feed.binding.CardImageBinder
import app.feed.binding.CommentItemBinder
import app.feed.binding.CompanyListBinder
import app.feed.binding.ImageLoaderHolder
import app.feed.binding.MentionTextBinder
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostActionDependencies
import app.feed.binding.PostBinderDependencies
import app.feed.binding.PostFooterBinder
import app.feed.binding.PostItemBinder
import app.feed.binding.PostItemBinder2
import app.feed.binding.PostItemBinderDependencies
import app.feed.binding.PostItemDependencies
import app.feed.binding.PostItemDisposables
import app.feed.binding.PostItemListAdapter
import app.feed.binding.PostItemListHolder
import app.feed.binding.PostItemListHolder2
import app.feed.binding.PostItemListHolder3
import app.feed.binding.PostItemSharedLinkDetailContentBinder
import app.feed.binding.PostItemTextBinder
import app.feed.binding.PostItemViewBinder2
import app.feed.binding.PostMetaBinder
import app.feed.binding.PostUserListDependencies
import app.feed.binding.SubContentImageBinder
import app.feed.binding.TimelinePostBinder
import app.feed.binding.TitleBinder
import app.feed.binding.UserItemBinder
import app.feed.view.PostItemArticleBinder
import app.feed.view.PostItemCompanyBinder
import app.feed.view.PostItemLinkBinder
import app.feed.view.PostItemNewsBinder
import app.feed.view.TrendNewsArticleBinder
import app.hiring.RecommendedRequirementPostLoader
import app.home.FeedSubscriptionManager
import app.home.HomeRefreshDelegate
import app.image4.ImageLoaderContext
import app.onair.OnAirEventDetailLoader
import app.onair.OnAirEventJoinLoader
import app.onair.eventdetail.EventDetailViewBinder
import app.post.DefaultPostNavigator
import app.post.PostNavigator2
import app.presentation.CompanyLogoBinder
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import app.ui.action2.CompanyPostItemBinder
import app.ui.action2.CompanyTagSharedLinkPostItemBinder
import app.ui.action2.CompetitorAndJoinedNewsPostItemBinder
import app.ui.action2.CompetitorNewsPostItemBinder
import app.ui.action2.EventPostItemBinder
import app.ui.action2.EventPostItemBinder2
import app.ui.action2.EventSharePostItemBinder
import app.ui.action2.FenraBexPostItemBinder
import app.ui.action2.NikkeiPostItemBinder
import app.ui.action2.PastCardsChangedPostItemBinder
import app.ui.action2.PersonPostItemBinder
import app.ui.action2.PostItemActionLogging
import app.ui.action2.PostItemBinderHolder
import app.ui.action2.PostItemBinderSet
import app.ui.action2.PostItemBinderSet2
import app.ui.action2.PostItemBinders
import app.ui.action2.PostItemCardUpdateBinders
import app.ui.action2.PostItemCardUpdatingBinderSet
import app.ui.action2.PostItemCareerSummaryBinderSet
import app.ui.action2.PostItemCurrentSubCardBinders
import app.ui.action2.PostItemDisposableHolder
import app.ui.action2.PostItemLinkedCompanyNewsBinder
import app.ui.action2.PostItemLoadMoreDeps
import app.ui.action2.PostItemNordaTorBinders
import app.ui.action2.PostItemUpdateSkillBinder
import app.ui.action2.RecommendedFenraBexPostItemBinder
import app.ui.action2.SharedLinkPostItemBinder
import app.ui.action2.TrendNewsPostItemBinder
import app.ui.action2.WeeklyLinkedUsersPostItemBinder
import app.ui.action2.WeeklyUpdatedProfilesPostItemBinder
import app.ui.aldanor.IntentUserTapListener
import app.ui.aldanor.UserListItemBinder2
import app.usericon.UserIconHolder
import app.velririo.ContainerCountStore
import app.velririo.EntityValueHolder
import comment.PostArchiveUseCase
import comment.PostSyncUseCase
import dagger.internal.DoubleCheck
import deeplink.DeepLinkEnvHolder
import intent.IntentRouter
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase
import net.dorviria.common.ui.onair.HiddenParticipantBinder
import net.dorviria.common.ui.onair.PublicParticipantBinder
import net.dorviria.component.main.ui.main.home.HomeItemsAdapter
import net.dorviria.post.ui.PostItemsAdapter
import onair.OnAirEventDetailFetcher
import ui.editing.OnAirEventNavigator

/**
 * Fills HomeFragment, the first tab of MainActivity. Its fragments come from the activity
 * component's injector; the home badge flag is the app's one HomeBadgeFlagStore, which the unread
 * count use case sets and the delete use case clears. binder (HomeRefreshDelegate) holds the feed's
 * HomeItemsAdapter over a PostItemsAdapter whose binder sets are built below, each on its first use.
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

    /**
     * Each call builds a new refresh use case with its own sort-order handler and two
     * following-count sources. The person count source runs on useCaseDispatcherProvider, while
     * the company count source runs on useCaseExecutorProvider.
     */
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

    /** Default navigation for the feed's posts, on the fragment's activity. */
    fun createPostItemActions(activity: FragmentActivity): DefaultPostNavigator {
        val supportFragmentManager = activity.supportFragmentManager
        // The API client is read once and given to both loaders below, together with the same
        // repository and dispatcher.
        val onAirApi = AppComponent.onAirApiClient(component)
        val onAirRepository = component.onAirEventRepository()
        // One dispatcher serves the sync, archive and both on-air loaders built here.
        val dispatcher = component.useCaseDispatcherProvider.get()
        // The join and detail loaders take identical arguments, but each gets its own
        // LoadEventDetailUseCase. IntentRouter reads envConfigProvider twice: once wrapped in
        // DeepLinkEnvHolder and once directly.
        return DefaultPostNavigator(
            activity,
            component.featureConfig(),
            component.activityIntentResolverProvider.get(),
            supportFragmentManager,
            PostSyncUseCase(component.realmFactoryProvider.get(), component.postApiClient(), dispatcher),
            PostArchiveUseCase(component.realmFactoryProvider.get(), component.postApiClient(), dispatcher),
            component.appStartupHooksProvider.get(),
            AppComponent.actionLogger(component),
            component.userStatusFlagsProvider.get(),
            OnAirEventJoinLoader(dispatcher, onAirApi, onAirRepository, LoadEventDetailUseCase(dispatcher, onAirApi, onAirRepository)),
            OnAirEventDetailLoader(dispatcher, onAirApi, onAirRepository, LoadEventDetailUseCase(dispatcher, onAirApi, onAirRepository)),
            IntentRouter(
                component.activityIntentResolverProvider.get(),
                DeepLinkEnvHolder(component.envConfigProvider.get()),
                component.envConfigProvider.get(),
                AppComponent.linkRouter(component),
                component.userStatusFlagsHolder(),
                component.appContext(),
            ),
        )
    }

    /**
     * The feed's PostItemsAdapter over [posts], by default the home feed in the live realm. Each binder set is built
     * on the first bind of its post type; actions navigate from the fragment's activity.
     */
    fun createPostItemsAdapter(
        activity: FragmentActivity,
        loadNextPosts: LoadNextPostsUseCase = createReloadFeedPostsUseCase(),
        posts: PostItemSource = FeedPostList(PostFeedList(component.liveRealm.get(), component.postCommentConverter())),
    ): PostItemsAdapter {
        // Every value from here to the return is built once per adapter and captured by the
        // lambdas below.
        val c = component
        val context = c.appContext()
        // One image loader is captured by every binder lambda. The binder objects themselves are
        // new on each lambda call.
        val imageLoader = c.eightImageLoader()
        val actionLogger = AppComponent.actionLogger(c)
        // The same impression tracker object is passed into every binder set that takes
        // impressions.
        val impressions = AppComponent.impressionTracker(c)
        // actions is the single-post navigator bound to this activity. listActions wraps it with
        // the intent resolver, logger and startup hooks, and binder sets take one or both.
        val actions = createPostItemActions(activity)
        val listActions = PostNavigator2(activity, c.activityIntentResolverProvider.get(), actions, actionLogger, c.appStartupHooksProvider.get())
        // These are functions, not values, so each call makes a new object. For example,
        // personHeader() calls iconBinder(), and comments() calls iconBinder() again. A binder set
        // that uses both therefore holds two separate ProfileIconBinder instances.
        val iconBinder = { ProfileIconBinder(imageLoader, c.profileIconCacheFlowSource()) }
        val subMessage = { PostItemTextBinder(context, actions) }
        val personHeader = { UserItemBinder(actions, iconBinder()) }
        val companyHeader = { PostItemBinder(actions, CompanyLogoBinder(imageLoader)) }
        val message = { MentionableMessageBinder(actions, MentionTextBinder(context, actionLogger)) }
        val reactions = { PostItemViewBinder2(context, actions, listActions, actionLogger) }
        val comments = { CommentItemBinder(iconBinder(), CompanyLogoBinder(imageLoader), MentionTextBinder(context, actionLogger), listActions) }
        val sharedLink = { PostItemSharedLinkDetailContentBinder(context, actions, imageLoader, actionLogger) }
        val articleBinder = { PostItemArticleBinder(imageLoader, actionLogger, actions) }
        // onAirApi is read once and shared by every event fetcher. Each eventFetcher() call still
        // builds a new fetcher and a new LoadEventDetailUseCase.
        val onAirApi = AppComponent.onAirApiClient(c)
        val eventFetcher = {
            OnAirEventDetailFetcher(
                c.useCaseDispatcherProvider.get(),
                c.onAirStateStoreProvider.get(),
                LoadEventDetailUseCase(c.useCaseDispatcherProvider.get(), onAirApi, c.onAirEventRepository()),
            )
        }
        // Each call builds a complete event view binder with its own OnAirEventNavigator on this
        // activity. The two event binder sets at the end each call it once inside their lazy
        // block, so each keeps its own copy.
        val eventContent = {
            EventPostItemBinder2(
                EventDetailViewBinder(
                    PublicParticipantBinder(UserIconHolder(iconBinder())),
                    HiddenParticipantBinder(context),
                    context,
                    OnAirEventNavigator(activity, c.activityIntentResolverProvider.get(), actionLogger),
                    actionLogger,
                    ImageLoaderContext(context),
                ),
                PostItemActionLogging(actionLogger, actions),
                AppComponent.onAirEventStatusHelper(c),
                actions,
                actionLogger,
            )
        }
        // Each argument after posts is a factory for one post type's binder set, passed by
        // position. Plain lambdas build a new set every time the adapter calls them.
        // DoubleCheck.lazy slots build on first use and return that same set afterward. Likewise,
        // PostItemLoadMoreDeps captures loadNextPosts once, when it is first needed.
        return PostItemsAdapter(
            posts,
            { PostItemBinderSet(subMessage(), personHeader(), message(), reactions(), comments(), SubContentImageBinder(imageLoader), listActions, impressions) },
            { PostItemBinderHolder(subMessage(), personHeader(), message(), PostItemBinder2(listActions, personHeader(), companyHeader(), message(), PostItemDisposables(actions, imageLoader), ImageLoaderHolder(imageLoader)), reactions(), comments(), listActions, impressions) },
            { PostItemCardUpdatingBinderSet(subMessage(), personHeader(), message(), reactions(), comments(), listActions, CardImageBinder(imageLoader, listActions), impressions) },
            { PostItemCardUpdateBinders(subMessage(), personHeader(), message(), reactions(), comments(), listActions, CardImageBinder(imageLoader, listActions), impressions) },
            { PersonPostItemBinder(subMessage(), personHeader(), message(), reactions(), comments(), listActions, CardImageBinder(imageLoader, listActions), impressions) },
            { PostItemCurrentSubCardBinders(subMessage(), personHeader(), message(), reactions(), comments(), listActions, PostBinderDependencies(imageLoader, listActions), impressions, actionLogger) },
            DoubleCheck.lazy { PostItemLoadMoreDeps(loadNextPosts, impressions) },
            { PostItemCareerSummaryBinderSet(subMessage(), personHeader(), message(), reactions(), comments(), PostItemListHolder(listActions), listActions, impressions) },
            { PostItemNordaTorBinders(subMessage(), personHeader(), message(), reactions(), comments(), listActions, PostItemListHolder3(context, listActions), impressions) },
            DoubleCheck.lazy {
                // The user list binder is created inside the lazy block. It exists only once the
                // weekly linked-users set is first needed, and that set then keeps it.
                val userListItemBinder = UserListItemBinder2(IntentUserTapListener(activity, c.activityIntentResolverProvider.get()), CardImageLoader(context, imageLoader), DepartmentTitleHolderBinder(), actionLogger, iconBinder())
                // PostMetaBinder, like TitleBinder and TimelinePostBinder, is referenced without
                // being constructed. One object therefore serves every binder set that takes it.
                WeeklyLinkedUsersPostItemBinder(PostMetaBinder, message(), listActions, PostUserListDependencies(listActions, userListItemBinder, actionLogger), impressions)
            },
            { CompanyPostItemBinder(companyHeader(), message(), SubContentImageBinder(imageLoader), reactions(), comments(), listActions, impressions) },
            { CompanyTagSharedLinkPostItemBinder(companyHeader(), message(), sharedLink(), CompanyListBinder(context, actions), reactions(), listActions, impressions) },
            { SharedLinkPostItemBinder(companyHeader(), message(), sharedLink(), CompanyListBinder(context, actions), reactions(), listActions, impressions) },
            { PostItemBinders(subMessage(), personHeader(), message(), sharedLink(), CompanyListBinder(context, actions), reactions(), listActions, impressions) },
            { PostItemDisposableHolder(personHeader(), message(), sharedLink(), CompanyListBinder(context, actions), reactions(), listActions, impressions) },
            DoubleCheck.lazy { WeeklyUpdatedProfilesPostItemBinder(PostMetaBinder, message(), listActions, PostActionDependencies(actions, listActions, iconBinder()), impressions) },
            DoubleCheck.lazy { NikkeiPostItemBinder(TimelinePostBinder, message(), listActions, PostItemListHolder2(actions, listActions), PostItemListAdapter(context, actions, imageLoader, listActions), impressions) },
            DoubleCheck.lazy { PostItemBinderSet2(PostMetaBinder, message(), PostItemDependencies(imageLoader, actionLogger, actions), actions, impressions) },
            DoubleCheck.lazy { CompetitorNewsPostItemBinder(PostMetaBinder, message(), listActions, impressions, actionLogger, PostItemNewsBinder(articleBinder(), actions)) },
            DoubleCheck.lazy { CompetitorAndJoinedNewsPostItemBinder(PostMetaBinder, message(), listActions, impressions, PostItemLinkBinder(articleBinder(), actionLogger, actions), actionLogger) },
            DoubleCheck.lazy { PostItemLinkedCompanyNewsBinder(PostMetaBinder, listActions, impressions, PostItemCompanyBinder(articleBinder(), actionLogger, actions), actionLogger) },
            { PastCardsChangedPostItemBinder(subMessage(), personHeader(), message(), reactions(), comments(), PostItemBinderDependencies(listActions, CardImageLoader(context, imageLoader), actionLogger), listActions, impressions) },
            DoubleCheck.lazy {
                // The recommended-post loader gets its dispatcher, API and repositories when this
                // lazy block first runs, not when the adapter is created.
                RecommendedFenraBexPostItemBinder(
                    impressions,
                    listActions,
                    RecommendedRequirementPostLoader(c.useCaseDispatcherProvider.get(), AppComponent.nordaTorApiProvider(c), AppComponent.nordaTorRepository(c), c.hiringRequirementsRepository()),
                    MentionTextBinder(context, actionLogger),
                    actions,
                    imageLoader,
                    AppComponent.schoolNameFormatter(c),
                    c.getNordaTorSettingsProvider().get(),
                    actionLogger,
                )
            },
            DoubleCheck.lazy { FenraBexPostItemBinder(TitleBinder, message(), imageLoader, actions, impressions, CompanyLogoBinder(imageLoader)) },
            DoubleCheck.lazy { PostItemUpdateSkillBinder(context, PostMetaBinder, message(), listActions, impressions, iconBinder(), actionLogger) },
            DoubleCheck.lazy { TrendNewsPostItemBinder(TrendNewsArticleBinder(context, imageLoader, actions), TitleBinder, message(), listActions, impressions, actionLogger) },
            DoubleCheck.lazy { EventPostItemBinder(subMessage(), personHeader(), message(), comments(), PostFooterBinder(actionLogger, actions), eventFetcher(), listActions, actionLogger, eventContent()) },
            DoubleCheck.lazy { EventSharePostItemBinder(subMessage(), personHeader(), eventFetcher(), listActions, actionLogger, eventContent()) },
        )
    }

    /**
     * The feed's header row (following counts) and the post rows under it, with the fragment's own
     * home refresh, so the spinner stops whichever call started the refresh.
     */
    fun createBinder(fragment: HomeFragment): HomeRefreshDelegate = HomeRefreshDelegate(
        HomeItemsAdapter(
            createPostItemsAdapter(fragment.requireActivity()),
            FeedSubscriptionManager(
                fragment,
                EntityValueHolder(component.liveRealm.get()),
                ContainerCountStore(component.liveRealm.get()),
                AppComponent.provideFeature(component),
            ),
        ),
        fragment.homeRefreshUseCase,
    )

    /**
     * Each call makes a new refresher. inject stores one on the fragment, and
     * createPostItemsAdapter's default loadNextPosts makes another, so the two are separate
     * objects over the same providers.
     */
    fun createReloadFeedPostsUseCase(): PostFeedRefresher = PostFeedRefresher(
        component.useCaseExecutorProvider.get(),
        component.feedApiBuilder(),
        component.feedPostSorter(),
        component.feedSortOrderStoreProvider.get(),
        component.countryDependentSettingsProvider.get(),
    )

    override fun inject(instance: HomeFragment) {
        // The child injector comes from the activity component, so fragments inside HomeFragment
        // are injected through the activity's injector rather than the app's.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, activityComponent.createActivityInjector())
        instance.airshipUtil = component.airshipUtilProvider.get()
        instance.activityIntentResolver = component.activityIntentResolverProvider.get()
        instance.intentResolver = component.intentResolverProvider.get()
        // Must be set before createBinder on the last line, because createBinder passes
        // fragment.homeRefreshUseCase to HomeRefreshDelegate. Reading it before this line would
        // find it unset.
        instance.homeRefreshUseCase = createHomeRefreshUseCase()
        // The delete use case and homeBadgeStore each call homeBadgeFlagStoreProvider.get(). They
        // act on one badge flag only when that provider returns the same object both times.
        instance.deleteHasNewPostFlagUseCase =
            DeleteHasNewPostFlagUseCase(component.useCaseExecutorProvider.get(), component.homeBadgeFlagStoreProvider.get())
        instance.homeBadgeStore = component.homeBadgeFlagStoreProvider.get()
        instance.getUnreadBadgeCountsUseCase = AppComponent.unreadBadgeCountUseCaseOf(component)
        instance.actionLogger = AppComponent.actionLogger(component)
        instance.reloadFeedPostsUseCase = createReloadFeedPostsUseCase()
        // Builds the entire adapter tree now, using requireActivity(). That call throws
        // IllegalStateException if the fragment is not attached to an activity when inject runs.
        instance.binder = createBinder(instance)
    }
}
