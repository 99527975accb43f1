/*
 * Wires the company detail screen: inject() fills each injectable field of a CompanyDetailActivity
 * with objects built from the AppComponent and from the activity held by activityModule. Objects
 * this class constructs itself come from the create* methods and from SwitchProvider, whose get()
 * chooses what to build by an integer index, and nearly all of them are built anew on every
 * request. Only lazyStore (index 0) and uploadFactory (index 28) are wrapped in
 * DoubleCheck.provider, so each is built once per subcomponent and then shared. The company id is
 * read from the holder's activity and null-checked at each use, so the activity must already carry
 * it when inject runs. Post row binders reach PostItemsAdapter as providers, some wrapped in
 * DoubleCheck.lazy so that they are built on first use and then kept.
 */
package app.injection3

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import app.feed.view.PostItemLinkBinder as ArticleDetailBinder
import app.feed.view.PostItemCompanyBinder as ArticleLinkBinder
import app.feed.view.TrendNewsArticleBinder as ArticleShareBinder
import app.feed.view.PostItemNewsBinder as ArticleSummaryBinder
import app.feed.view.PostItemArticleBinder
import deeplink.DeepLinkEnvHolder as InAppBrowserLauncher
import app.company.detail.CompanyDetailItemsRepository as CompanyDetailStoreImpl
import app.di.companydetail.CompanyDetailActivityHolder
import app.di.companydetail.EmptyItemList as DisabledCompanyTimelineStore
import companylist.ActionsHolder
import companylist.ActionsWrapper
import companylist.CompanyStatusComponents
import companylist.CompanyStatusDependencies
import companylist.ContextActionsDependencies
import companylist.ImageActionsDependencies
import companylist.ItemBinderDependencies
import companylist.ItemViewBinderDependencies
import app.company4.ListItemsSource as CompanyDetailStore
import app.company.subscriptions.ColleaguesHandler as ClearColleaguesUseCase
import app.company.subscriptions.HiringRequirementsHandler as ClearHiringRequirementsUseCase
import app.company.subscriptions.RequirementsHandler as LoadHiringRequirementsUseCase
import app.companydetail.CompanyDetailPresenter
import app.companydetail.CompanyDetailDisposables as CompanyHeaderBinder
import app.companydetail.CompanyDetailDisposables2 as PostItemDisposables2
import company.CompanyInfoStore
import employee.cache.EmployeeListFactory as CompanyPersonsStoreFactoryImpl
import app.company.status.StoreFactories as CompanyDetailStoreFactory
import app.company.status.CompanyStatusStore
import app.timeline.CompanyTimelineFactory as CompanyTimelineStoreFactory
import app.timeline.TimelinePostRepository
import app.company.timeline.CompanyTimelineFetch as LoadMoreCompanyTimelineUseCase
import app.company.timeline.CompanyTimelineSync as ReloadCompanyTimelineUseCase
import companyusecase.DeleteCompanyUpdateNoticesUseCase
import app.company2.FollowCompanyUseCase
import app.company2.CompanyEmployeesSyncer as LoadCompanyPersonsUseCase
import companyusecase.UnFollowCompanyUseCase
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import javax.inject.Provider
import app.hiring.RecommendedRequirementPostLoader as NordaTorUseCase
import app.onair.OnAirEventDetailLoader as CancelEventUseCase
import app.onair.OnAirEventJoinLoader as JoinEventUseCase
import app.cardimage.CardImageLoader as ProfileTextFormatter
import app.sync.paging.CompanyTotalCountSource as UpdateFollowingStateUseCase
import intent.IntentRouter as LinkClickHandler
import app.usericon.UserIconHolder as LinkifiedTextBuilder
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase
import net.dorviria.common.ui.onair.HiddenParticipantBinder as OnAirEventDateFormatter
import net.dorviria.common.ui.onair.PublicParticipantBinder as OnAirEventDescriptionBinder
import net.dorviria.component.companyDetail.ui.CompanyDetailActivity
import net.dorviria.component.companyDetail.ui.CompanyDetailAdapter
import net.dorviria.post.ui.PostItemsAdapter
import ui.editing.OnAirEventNavigator as OnAirEventNavigatorImpl
import onair.OnAirEventDetailFetcher as JoinOnAirEventUseCase
import app.onair.eventdetail.EventDetailViewBinder as OnAirEventViewBinder
import app.ui.aldanor.UserListItemBinder2 as ItemBinderProvider
import app.post.PostNavigator2 as PostNavigator
import app.post.DefaultPostNavigator as PostNavigatorImpl
import postitembinders.ArticleDetailPostItemBinder
import postitembinders.ArticleLinkPostItemBinder
import postitembinders.ArticlePostItemBinder
import postitembinders.ArticleSharePostItemBinder
import postitembinders.CommentListPostItemBinder
import app.ui.action2.CompanyPostItemBinder
import app.ui.action2.CompanyTagSharedLinkPostItemBinder
import app.ui.action2.EventPostItemBinder
import postitembinders.HeaderlessImagePostItemBinder
import postitembinders.ImagePostItemBinder
import postitembinders.LinkTextPostItemBinder
import postitembinders.LoadMorePostItemBinder
import postitembinders.OnAirEventBinders
import postitembinders.OnAirEventHeaderBinder
import app.ui.action2.PastCardsChangedPostItemBinder
import app.ui.action2.PostItemCardUpdateBinders
import app.ui.action2.PostItemCardUpdatingBinderSet
import app.ui.action2.PostItemCareerSummaryBinderSet
import app.ui.action2.PostItemCurrentSubCardBinders
import app.ui.action2.PostItemNordaTorBinders
import app.ui.action2.PersonPostItemBinder
import app.ui.action2.RecommendedFenraBexPostItemBinder
import postitembinders.PostItemEventBinder
import postitembinders.PostItemFooterBinder
import app.feed.binding.PostMetaBinder
import postitembinders.ProfilePostItemBinder
import postitembinders.QuestionPostItemBinder
import postitembinders.RecommendationPostItemBinder
import postitembinders.RepostPostItemBinder
import app.ui.action2.SharedLinkPostItemBinder
import postitembinders.TaggedPostItemBinder
import postitembinders.UserListPostItemBinder
import app.presentation.CompanyLogoBinder as LinkIconBinder
import app.presentation.ProfileIconBinder as PostTextLinker
import app.presentation.DepartmentTitleHolderBinder as ProfileImageLoader
import app.feed.binding.TimelinePostBinder as CompanyTitleBinder
import app.feed.binding.PostItemBinder as PostAuthorBinder
import app.feed.binding.UserItemBinder as PostBodyBinder
import app.feed.binding.CardImageBinder as PostCardBinder
import app.feed.binding.PostBinderDependencies as PostCardDetailBinder
import app.feed.binding.CommentItemBinder as PostCommentBinder
import app.feed.binding.PostActionDependencies as PostCommentListBinder
import app.feed.binding.MentionTextBinder as PostDateFormatter
import app.feed.binding.PostItemListHolder3 as PostEventBinder
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostItemTextBinder as PostHeaderBinder
import app.feed.binding.PostItemSharedLinkDetailContentBinder as PostImageBinder
import app.feed.binding.PostItemBinderDependencies
import app.feed.binding.PostItemListHolder as PostItemDisposableHolder
import app.feed.binding.PostItemListHolder2
import app.ui.action2.FenraBexPostItemBinder
import app.feed.binding.ImageLoaderHolder as PostLabelBinder
import app.feed.binding.PostItemDisposables as PostMentionBinder
import app.feed.binding.PostFooterBinder as PostOnAirBinder
import app.feed.binding.PostItemListAdapter as PostQuestionAnswerBinder
import app.feed.binding.PostItemViewBinder2 as PostReactionBinder
import app.feed.binding.PostItemDependencies as PostRecommendationBinder
import app.feed.binding.CompanyListBinder as PostSharedLinkBinder
import app.feed.binding.SubContentImageBinder as PostTagBinder
import app.feed.binding.PostUserListDependencies
import app.feed.binding.PostItemBinder2 as RepostBinder
import app.feed.binding.TitleBinder
import comment.PostSyncUseCase as LikePostUseCase
import comment.PostArchiveUseCase as UnlikePostUseCase
import app.image4.ImageLoaderContext as ContextStringProvider
import app.feed.post.PostItemSource as PostListStore
import app.realm2.RealmManagerHolder

/**
 * Holds the app-level component that supplies services, stores and APIs, and the activity holder
 * whose activity supplies companyId and serves as host for navigators and binders.
 */
class CompanyDetailSubcomponent(val appComponent: AppComponent, val activityModule: CompanyDetailActivityHolder) : AndroidInjector<CompanyDetailActivity> {

    /**
     * Assigns the activity's fields one after another: first the base injector and feature, then
     * the whole screen binder, then use cases, stores and the resolver. Every companyId read in
     * this method comes from activityModule.activity rather than from the instance passed in.
     */
    override fun inject(instance: CompanyDetailActivity) {
        val activity = instance
        // Fills the injector field declared by the DaggerAppCompatActivity base class with the
        // dispatching injector taken from the app component.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity,
                appComponent.createDispatchingActivityInjector())
        // The timeline switch further down does not read this field; it calls
        // featureProvider.get() again on its own.
        activity.feature = appComponent.featureProvider.get()
        // run keeps the collaborators of CompanyDetailPresenter as block locals and yields the
        // presenter as the block's value, so none of these locals are visible to the rest of
        // inject.
        activity.companyDetailBinder = run {
            // The header binder gets its own CompanyInfoStore; PostItemDisposables2 below receives
            // a second one, because each createCompanyFetcher call constructs a new store.
            val companyHeaderBinder = CompanyHeaderBinder(createCompanyFetcher())
            // The adapter helpers and disposables take the holder's activity as their host, not
            // the injected instance.
            val activity1 = activityModule.activity
            // Takes a new fetcher and a new CompanyStatusStore for the same companyId, plus a
            // LinkIconBinder and a resource provider that come from two separate
            // resourceProvider() calls.
            val postItemDisposables = PostItemDisposables2(
                    activity1,
                    createCompanyFetcher(),
                    createCompanyStore(),
                    LinkIconBinder(appComponent.resourceProvider()),
                    appComponent.resourceProvider(),
                    AppComponent.actionLogger(appComponent)
            )
            // The adapter receives the memoized lazyStore instance and eight helpers. Six of the
            // helpers each receive their own CompanyStatusStore from createCompanyStore, and the
            // two item-binder helpers each receive their own ItemBinderProvider, so none of these
            // stores or providers are shared between helpers. The first lazyStore.get() here is
            // what builds the index 0 repository.
            val companyDetailAdapter = CompanyDetailAdapter(
                    lazyStore.get(),
                    CompanyStatusDependencies(appComponent.appContext(), activity1, createCompanyStore(), AppComponent.actionLogger(appComponent)),
                    ImageActionsDependencies(
                            createCompanyStore(),
                            activity1,
                            appComponent.resourceProvider(),
                            AppComponent.actionLogger(appComponent)
                    ),
                    CompanyStatusComponents(appComponent.appContext(), createCompanyStore(), activity1, AppComponent.actionLogger(appComponent)),
                    ItemBinderDependencies(createItemBinderProvider(), createCompanyStore()),
                    ContextActionsDependencies(appComponent.appContext(), activity1, createCompanyStore(), AppComponent.actionLogger(appComponent)),
                    ItemViewBinderDependencies(createItemBinderProvider(), createCompanyStore()),
                    ActionsHolder(activity1),
                    ActionsWrapper(activity1))
            // Read fresh for the timeline decision below; the value assigned to activity.feature
            // earlier is not reused.
            val feature = appComponent.featureProvider.get()
            // The factory is constructed whether or not the timeline feature is on, but it is only
            // asked for a store in the enabled branch.
            val companyTimelineStoreFactory = CompanyTimelineStoreFactory(appComponent.liveRealm.get(), appComponent.postItemCache())
            val companyId = activity1.companyId
            // Throws NullPointerException when the activity has no companyId, which stops
            // injection before any timeline store is created.
            Preconditions.checkNotNullFromProvides(companyId)
            // Timeline posts are only loaded while the company timeline feature is enabled.
            val postListStore: PostListStore = if (feature.config.isCompanyTimelineEnabled()) {
                // Example: with the feature enabled and companyId X, PostItemsAdapter reads its
                // posts from the store this factory creates for X.
                companyTimelineStoreFactory.create(companyId)
            } else {
                // With the feature off, the adapter is given a DisabledCompanyTimelineStore
                // instead, so it still receives a store object rather than null.
                DisabledCompanyTimelineStore()
            }
            // Row binders arrive in two forms: plain SwitchProviders, which build a new binder on
            // every get, and DoubleCheck.lazy wrappers, which build the binder on the first get
            // and return that instance afterwards. Indexes 7, 10, 16 to 21 and 23 to 27 and 29 are
            // lazy; the rest are passed as plain providers. Arguments follow the adapter's
            // constructor order.
            val postItemsAdapter = PostItemsAdapter(
                    postListStore,
                    headerPresenter,
                    postItemPresenter,
                    postSearchPresenter,
                    postFilterPresenter,
                    postSortPresenter,
                    postDetailPresenter,
                    DoubleCheck.lazy(followPresenter),
                    timelinePresenter,
                    eventPresenter,
                    DoubleCheck.lazy(editPresenter),
                    colleaguesPresenter,
                    hiringPresenter,
                    hiringEditPresenter,
                    personsPresenter,
                    requirementsPresenter,
                    DoubleCheck.lazy(commentPresenter),
                    DoubleCheck.lazy(updatesPresenter),
                    DoubleCheck.lazy(reactionPresenter),
                    DoubleCheck.lazy(shareBindingPresenter),
                    DoubleCheck.lazy(linkPresenter),
                    DoubleCheck.lazy(mediaPresenter),
                    recommendPresenter,
                    DoubleCheck.lazy(attachmentPresenter),
                    DoubleCheck.lazy(notePresenter),
                    DoubleCheck.lazy(reportPresenter),
                    DoubleCheck.lazy(sharePresenter),
                    DoubleCheck.lazy(pollPresenter),
                    DoubleCheck.lazy(likePresenter)
            )
            // The presenter is the value of the run block and becomes
            // activity.companyDetailBinder.
            CompanyDetailPresenter(
                    companyHeaderBinder,
                    postItemDisposables,
                    companyDetailAdapter,
                    postItemsAdapter
            )
        }
        activity.activityIntentResolver = appComponent.activityIntentResolverProvider.get()
        // Taken ready-made from the app component, unlike most use cases below, which are
        // constructed on the spot.
        activity.loadCompanyUseCase = appComponent.loadCompanyUseCase()
        // Loading and clearing colleagues both work against companyPersonsRepository from the app
        // component; only loading also needs the company persons API. Each gets its dispatchers
        // from a separate provider call.
        activity.loadCompanyPersonsUseCase = LoadCompanyPersonsUseCase(
                appComponent.dispatchersProvider.get(),
                appComponent.companyPersonsApiProvider(),
                AppComponent.companyPersonsRepository(appComponent)
        )
        activity.clearColleaguesUseCase = ClearColleaguesUseCase(
                appComponent.dispatchersProvider.get(),
                AppComponent.companyPersonsRepository(appComponent))
        // Loading and clearing hiring requirements both use hiringRequirementsRepository; only
        // loading also needs the company API.
        activity.loadHiringRequirementsUseCase = LoadHiringRequirementsUseCase(
                appComponent.dispatchersProvider.get(),
                appComponent.hiringRequirementsRepository(),
                appComponent.companyApiProvider()
        )
        activity.clearHiringRequirementsUseCase = ClearHiringRequirementsUseCase(
                appComponent.dispatchersProvider.get(),
                appComponent.hiringRequirementsRepository()
        )
        // A further CompanyStatusStore for the same companyId, separate from those built for the
        // screen's binders and helpers.
        activity.companyStatusStore = createCompanyStore()
        val companyId = activityModule.activity.companyId
        // Checked again here because this value is passed straight into the reload use case; a
        // null id throws NullPointerException.
        Preconditions.checkNotNullFromProvides(companyId)
        // The reload use case is bound to this companyId at construction. It and the load-more
        // binder at index 7 each construct their own TimelinePostRepository over liveRealm.
        activity.reloadCompanyTimelineUseCase = ReloadCompanyTimelineUseCase(
                companyId,
                appComponent.dispatchersProvider.get(),
                appComponent.companyApiProvider(),
                TimelinePostRepository(appComponent.liveRealm.get())
        )
        // Follow and unfollow are wired the same way: each gets a new UpdateFollowingStateUseCase
        // built from the follow API and the following-company store, plus the same app-level
        // company API, load use case and followed-companies store.
        activity.followCompanyUseCase = FollowCompanyUseCase(
                appComponent.dispatchersProvider.get(),
                appComponent.companyApiProvider(),
                appComponent.loadCompanyUseCase(),
                UpdateFollowingStateUseCase(appComponent.dispatchersProvider.get(), AppComponent.followApiProvider(appComponent), AppComponent.followingCompanyStore(appComponent)),
                appComponent.followedCompaniesStore()
        )
        activity.unFollowCompanyUseCase = UnFollowCompanyUseCase(
                appComponent.dispatchersProvider.get(),
                appComponent.companyApiProvider(),
                appComponent.loadCompanyUseCase(),
                UpdateFollowingStateUseCase(appComponent.dispatchersProvider.get(), AppComponent.followApiProvider(appComponent), AppComponent.followingCompanyStore(appComponent)),
                appComponent.followedCompaniesStore()
        )

        activity.userStatusStore = appComponent.userStatusStoreProvider.get()
        // Builds a RealmManagerHolder over liveRealm for this use case alone, alongside the
        // update-notice API.
        activity.deleteCompanyUpdateNoticesUseCase = DeleteCompanyUpdateNoticesUseCase(
                appComponent.dispatchersProvider.get(),
                AppComponent.companyUpdateNoticeApiProvider(appComponent),
                RealmManagerHolder(appComponent.liveRealm.get())
        )
    }

    /**
     * Returns a new CompanyInfoStore on every call, keyed by the holder activity's companyId and
     * given the liveRealm instance; throws NullPointerException if companyId is null.
     */
    fun createCompanyFetcher(): CompanyInfoStore {
        val apiClient = appComponent.liveRealm.get()
        val companyId = activityModule.activity.companyId
        Preconditions.checkNotNullFromProvides(companyId)
        return CompanyInfoStore(companyId, apiClient)
    }

    /**
     * Each call asks the app-level companyStatusStoreFactory to create a store for companyId;
     * nothing is cached in this class, so repeated calls ask the factory again each time.
     */
    fun createCompanyStore(): CompanyStatusStore {
        val factory = appComponent.companyStatusStoreFactory()
        val companyId = activityModule.activity.companyId
        Preconditions.checkNotNullFromProvides(companyId)
        return factory.create(companyId)
    }

    /**
     * Builds a two-layer navigator: a PostNavigatorImpl carrying the share helper, fragment
     * manager, like and unlike use cases, event join and cancel use cases and a link handler,
     * wrapped by a PostNavigator that also gets the activity, a resolver, the action logger and
     * app features. Nothing is cached, so every caller gets its own navigator and its own set of
     * use cases.
     */
    fun createPostListActions(): PostNavigator {
        val activity: FragmentActivity = activityModule.activity
        // The resolver provider is read twice in this method: this result goes to the outer
        // PostNavigator, and the second read goes to PostNavigatorImpl.
        val activityIntentResolver = appComponent.activityIntentResolverProvider.get()
        val postShareHelper = appComponent.postShareHelper()
        val navigatorIntentResolver = appComponent.activityIntentResolverProvider.get()
        val supportFragmentManager: FragmentManager = activity.supportFragmentManager
        // Throws NullPointerException if the activity returns no support fragment manager.
        Preconditions.checkNotNullFromProvides(supportFragmentManager)
        // JoinEventUseCase and CancelEventUseCase each receive their own LoadEventDetailUseCase,
        // and LinkClickHandler reads urlOpenerProvider twice, once for InAppBrowserLauncher and
        // once directly.
        val postNavigatorImpl = PostNavigatorImpl(
                activity,
                postShareHelper,
                navigatorIntentResolver,
                supportFragmentManager,
                LikePostUseCase(appComponent.liveRealm.get(), appComponent.postApiProvider(), appComponent.dispatchersProvider.get()),
                UnlikePostUseCase(appComponent.liveRealm.get(), appComponent.postApiProvider(), appComponent.dispatchersProvider.get()),
                appComponent.appFeaturesProvider.get(),
                AppComponent.actionLogger(appComponent),
                appComponent.userStatusStoreProvider.get(),
                JoinEventUseCase(appComponent.dispatchersProvider.get(), AppComponent.eventApiProvider(appComponent), appComponent.eventRepository(), createLoadEventDetailUseCase()),
                CancelEventUseCase(appComponent.dispatchersProvider.get(), AppComponent.eventApiProvider(appComponent), appComponent.eventRepository(), createLoadEventDetailUseCase()),
                LinkClickHandler(
                        appComponent.activityIntentResolverProvider.get(),
                        InAppBrowserLauncher(appComponent.urlOpenerProvider.get()),
                        appComponent.urlOpenerProvider.get(),
                        AppComponent.linkRouter(appComponent),
                        appComponent.userStatusFlagsHolder(),
                        appComponent.appContext())
        )
        return PostNavigator(
                activity,
                activityIntentResolver,
                postNavigatorImpl,
                AppComponent.actionLogger(appComponent),
                appComponent.appFeaturesProvider.get()
        )
    }

    /**
     * Returns a new LoadEventDetailUseCase over the event API and event repository on every call;
     * each event join or cancel use case built in this class takes its own.
     */
    fun createLoadEventDetailUseCase(): LoadEventDetailUseCase {
        return LoadEventDetailUseCase(
                appComponent.dispatchersProvider.get(),
                AppComponent.eventApiProvider(appComponent),
                appComponent.eventRepository())
    }

    /**
     * Returns exactly what createPostListActions returns, a freshly built navigator. A binder
     * given both an item-list navigator and a list navigator therefore holds two distinct
     * instances.
     */
    fun createPostItemListActions(): PostNavigator {
        return createPostListActions()
    }

    /**
     * Supplies the inner article binder for the article summary, detail and link rows at indexes
     * 19 to 21; each call builds a new one with its own navigator.
     */
    fun createPostGrouper(): PostItemArticleBinder {
        val resourceProvider = appComponent.resourceProvider()
        val postItemListActions = createPostItemListActions()
        return PostItemArticleBinder(resourceProvider, AppComponent.actionLogger(appComponent), postItemListActions)
    }

    /**
     * The author part used in place of a header and body by the repost, company and shared-link
     * rows; each call builds a new one with a new navigator and LinkIconBinder.
     */
    fun createPostModel(): PostAuthorBinder {
        return PostAuthorBinder(createPostItemListActions(),
                LinkIconBinder(appComponent.resourceProvider()))
    }

    /**
     * Body part used by most full post rows; gets a new navigator and a new PostTextLinker from
     * createPostLinker.
     */
    fun createPostPager(): PostBodyBinder {
        return PostBodyBinder(createPostItemListActions(),
                createPostLinker())
    }

    /**
     * Message part passed to almost every row binder; each call pairs a new navigator with a new
     * PostDateFormatter built from the app context and action logger.
     */
    fun createPostSorter(): MentionableMessageBinder {
        return MentionableMessageBinder(createPostItemListActions(), PostDateFormatter(appComponent.appContext(), AppComponent.actionLogger(appComponent)))
    }

    /**
     * Builds a new PostTextLinker from the resource and text style providers on each call; body,
     * comment, item binder and on-air description parts each receive their own.
     */
    fun createPostLinker(): PostTextLinker {
        return PostTextLinker(appComponent.resourceProvider(), appComponent.textStyleProvider())
    }

    /**
     * Builds the ItemBinderProvider used by the company adapter helpers and by the user list row
     * at index 10, with the holder's activity as host.
     */
    fun createItemBinderProvider(): ItemBinderProvider {
        val activity = activityModule.activity
        // A new ProfileTextFormatter per call, built from the app context and resources.
        val profileTextFormatter = ProfileTextFormatter(appComponent.appContext(), appComponent.resourceProvider())
        // The context is resolved here but not passed on to the loader.
        appComponent.appContext()
        // ProfileImageLoader takes no arguments; the last argument is a new PostTextLinker.
        return ItemBinderProvider(activity, profileTextFormatter, ProfileImageLoader(), AppComponent.actionLogger(appComponent), createPostLinker())
    }


    /**
     * Index 0 wrapped in DoubleCheck.provider: the CompanyDetailItemsRepository is built on the
     * first get and the same instance is returned for the rest of this subcomponent's life.
     * CompanyDetailAdapter is its only consumer in inject.
     */
    val lazyStore: Provider<CompanyDetailStore> = DoubleCheck.provider(SwitchProvider<CompanyDetailStore>(appComponent, this, 0))

    /**
     * From index 1 on, each field is a plain SwitchProvider with no caching, so each get builds a
     * full new binder tree. The index given to each must match its type parameter, because get
     * casts its result to T.
     */
    val headerPresenter: SwitchProvider<TaggedPostItemBinder> = SwitchProvider(appComponent, this, 1)

    val postItemPresenter: SwitchProvider<RepostPostItemBinder> = SwitchProvider(appComponent, this, 2)

    val postSearchPresenter: SwitchProvider<PostItemCardUpdatingBinderSet> = SwitchProvider(appComponent, this, 3)

    val postFilterPresenter: SwitchProvider<PostItemCardUpdateBinders> = SwitchProvider(appComponent, this, 4)

    val postSortPresenter: SwitchProvider<PersonPostItemBinder> = SwitchProvider(appComponent, this, 5)

    val postDetailPresenter: SwitchProvider<PostItemCurrentSubCardBinders> = SwitchProvider(appComponent, this, 6)

    /**
     * Handed to the adapter through DoubleCheck.lazy, so the companyId check and the
     * LoadMoreCompanyTimelineUseCase construction run only on first use.
     */
    val followPresenter: SwitchProvider<LoadMorePostItemBinder> = SwitchProvider(appComponent, this, 7)

    val timelinePresenter: SwitchProvider<PostItemCareerSummaryBinderSet> = SwitchProvider(appComponent, this, 8)

    val eventPresenter: SwitchProvider<PostItemNordaTorBinders> = SwitchProvider(appComponent, this, 9)

    /**
     * Lazy in the adapter; its item binder provider and navigators are built on first use and then
     * kept.
     */
    val editPresenter: SwitchProvider<UserListPostItemBinder> = SwitchProvider(appComponent, this, 10)

    val colleaguesPresenter: SwitchProvider<CompanyPostItemBinder> = SwitchProvider(appComponent, this, 11)

    val hiringPresenter: SwitchProvider<CompanyTagSharedLinkPostItemBinder> = SwitchProvider(appComponent, this, 12)

    val hiringEditPresenter: SwitchProvider<SharedLinkPostItemBinder> = SwitchProvider(appComponent, this, 13)

    val personsPresenter: SwitchProvider<ImagePostItemBinder> = SwitchProvider(appComponent, this, 14)

    val requirementsPresenter: SwitchProvider<HeaderlessImagePostItemBinder> = SwitchProvider(appComponent, this, 15)

    val commentPresenter: SwitchProvider<CommentListPostItemBinder> = SwitchProvider(appComponent, this, 16)

    val updatesPresenter: SwitchProvider<QuestionPostItemBinder> = SwitchProvider(appComponent, this, 17)

    val reactionPresenter: SwitchProvider<RecommendationPostItemBinder> = SwitchProvider(appComponent, this, 18)

    val shareBindingPresenter: SwitchProvider<ArticlePostItemBinder> = SwitchProvider(appComponent, this, 19)

    val linkPresenter: SwitchProvider<ArticleDetailPostItemBinder> = SwitchProvider(appComponent, this, 20)

    val mediaPresenter: SwitchProvider<ArticleLinkPostItemBinder> = SwitchProvider(appComponent, this, 21)

    val recommendPresenter: SwitchProvider<ProfilePostItemBinder> = SwitchProvider(appComponent, this, 22)

    /**
     * Lazy in the adapter, so its NordaTorUseCase and formatters are constructed on first use
     * only.
     */
    val attachmentPresenter: SwitchProvider<RecommendedFenraBexPostItemBinder> = SwitchProvider(appComponent, this, 23)

    val notePresenter: SwitchProvider<FenraBexPostItemBinder> = SwitchProvider(appComponent, this, 24)

    val reportPresenter: SwitchProvider<LinkTextPostItemBinder> = SwitchProvider(appComponent, this, 25)

    val sharePresenter: SwitchProvider<ArticleSharePostItemBinder> = SwitchProvider(appComponent, this, 26)

    /**
     * Lazy in the adapter; its first get also triggers the first uploadFactory.get through
     * createOnAirEventBinders.
     */
    val pollPresenter: SwitchProvider<PostItemFooterBinder> = SwitchProvider(appComponent, this, 27)

    /**
     * Index 28, memoized like lazyStore, so every OnAirEventBinders built by
     * createOnAirEventBinders shares one OnAirEventNavigator. It is not handed to
     * PostItemsAdapter; it is reached only from createOnAirEventBinders, called by indexes 27 and
     * 29.
     */
    val uploadFactory: Provider<OnAirEventViewBinder.EventDetailActions> = DoubleCheck.provider(SwitchProvider<OnAirEventViewBinder.EventDetailActions>(appComponent, this, 28))

    /**
     * Index 29, handed to the adapter as the last lazy binder; it shares uploadFactory's navigator
     * with index 27.
     */
    val likePresenter: SwitchProvider<PostItemEventBinder> = SwitchProvider(appComponent, this, 29)

    // Builds the binding that belongs to the given index on every call.
    class SwitchProvider<T>(val component: AppComponent, val injector: CompanyDetailSubcomponent, val index: Int) : Provider<T> {

        // Picks what to build from index in one when. Because of type erasure the cast to T is not
        // checked here, so a provider whose index does not match its T yields ClassCastException
        // only where the caller uses the value. Any index outside 0 to 29 throws AssertionError
        // carrying that index.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            return when (this.index) {
                0 -> {
                    // One userStatusStore instance goes both into the factory bundle and directly
                    // into the repository.
                    val userStatusStore = component.userStatusStoreProvider.get()
                    // StoreFactories bundles five factories and the user status store; the branch
                    // then reads five factories back through its properties and asks each for a
                    // store for this company.
                    val companyDetailStoreFactory = CompanyDetailStoreFactory(
                            component.fenraBexListFactory(),
                            component.companyStatusStoreFactory(),
                            CompanyPersonsStoreFactoryImpl(component.liveRealm.get()),
                            component.companyNewsStoreFactory(),
                            CompanyTimelineStoreFactory(component.liveRealm.get(), component.postItemCache()),
                            userStatusStore)
                    val companyId = injector.activityModule.activity.companyId
                    // A null companyId throws NullPointerException here, on the first
                    // lazyStore.get, which happens while inject builds CompanyDetailAdapter.
                    Preconditions.checkNotNullFromProvides(companyId)
                    val feature = component.featureProvider.get()
                    val isCompanyTimelineEnabled = feature.config.isCompanyTimelineEnabled()
                    // Unlike inject, which uses DisabledCompanyTimelineStore when the feature is
                    // off, this branch always creates a timeline store and passes the
                    // isCompanyTimelineEnabled flag to the repository next to it.
                    CompanyDetailStoreImpl(
                            companyDetailStoreFactory.fenraBexListItemStoreFactory.createFor(companyId),
                            companyDetailStoreFactory.companyStatusStoreFactory.create(companyId),
                            companyDetailStoreFactory.colleaguesStoreFactory.forCompany(companyId),
                            companyDetailStoreFactory.relatedPersonStoreFactory.createPersonList(companyId),
                            companyDetailStoreFactory.companyTimelineStoreFactory.create(companyId),
                            userStatusStore,
                            isCompanyTimelineEnabled)
                }
                // A full post row: header, body, message, reaction and comment parts plus a tag
                // binder, a navigator and the impression tracker, every part built anew for this
                // binder.
                1 -> TaggedPostItemBinder(
                        createPostHeaderBinder(injector),
                        injector.createPostPager(),
                        injector.createPostSorter(),
                        createPostReactionBinder(injector),
                        createPostCommentBinder(injector),
                        PostTagBinder(injector.appComponent.resourceProvider()),
                        injector.createPostListActions(),
                        AppComponent.impressionTracker(component))
                // The repost row nests a RepostBinder with its own body, author, message, mention
                // and label parts, so one get builds two body parts and two message parts.
                2 -> RepostPostItemBinder(
                        createPostHeaderBinder(injector),
                        injector.createPostPager(),
                        injector.createPostSorter(),
                        RepostBinder(
                                injector.createPostListActions(),
                                injector.createPostPager(),
                                injector.createPostModel(),
                                injector.createPostSorter(),
                                PostMentionBinder(injector.createPostItemListActions(), injector.appComponent.resourceProvider()),
                                PostLabelBinder(injector.appComponent.resourceProvider())),
                        createPostReactionBinder(injector),
                        createPostCommentBinder(injector),
                        injector.createPostListActions(),
                        AppComponent.impressionTracker(component))
                // Indexes 3, 4 and 5 take the same argument list, including a PostCardBinder with
                // its own navigator; only the row binder class differs.
                3 -> PostItemCardUpdatingBinderSet(
                        createPostHeaderBinder(injector), injector.createPostPager(), injector.createPostSorter(),
                        createPostReactionBinder(injector), createPostCommentBinder(injector), injector.createPostListActions(),
                        PostCardBinder(injector.appComponent.resourceProvider(), injector.createPostListActions()),
                        AppComponent.impressionTracker(component))
                4 -> PostItemCardUpdateBinders(
                        createPostHeaderBinder(injector), injector.createPostPager(), injector.createPostSorter(),
                        createPostReactionBinder(injector), createPostCommentBinder(injector), injector.createPostListActions(),
                        PostCardBinder(injector.appComponent.resourceProvider(), injector.createPostListActions()),
                        AppComponent.impressionTracker(component))
                5 -> PersonPostItemBinder(createPostHeaderBinder(injector), injector.createPostPager(), injector.createPostSorter(),
                    createPostReactionBinder(injector), createPostCommentBinder(injector),
                    injector.createPostListActions(),
                    PostCardBinder(injector.appComponent.resourceProvider(), injector.createPostListActions()),
                    AppComponent.impressionTracker(component))
                // Like indexes 3 to 5 but with a PostCardDetailBinder in the card slot and an
                // extra action logger at the end.
                6 -> PostItemCurrentSubCardBinders(createPostHeaderBinder(injector), injector.createPostPager(), injector.createPostSorter(),
                        createPostReactionBinder(injector), createPostCommentBinder(injector), injector.createPostListActions(),
                        PostCardDetailBinder(injector.appComponent.resourceProvider(), injector.createPostListActions()),
                        AppComponent.impressionTracker(component),
                        AppComponent.actionLogger(component))
                // Reads companyId at get time rather than at subcomponent construction, so a
                // missing id fails when the adapter first uses this lazy binder.
                7 -> {
                    val companyId = injector.activityModule.activity.companyId
                    Preconditions.checkNotNullFromProvides(companyId)
                    LoadMorePostItemBinder(
                            LoadMoreCompanyTimelineUseCase(
                                    companyId,
                                    injector.appComponent.dispatchersProvider.get(),
                                    injector.appComponent.companyApiProvider(),
                                    TimelinePostRepository(injector.appComponent.liveRealm.get())),
                            AppComponent.impressionTracker(component))
                }
                // The PostItemDisposableHolder gets one navigator and the row binder another, each
                // from a separate createPostListActions call.
                8 -> PostItemCareerSummaryBinderSet(createPostHeaderBinder(injector), injector.createPostPager(), injector.createPostSorter(),
                    createPostReactionBinder(injector), createPostCommentBinder(injector), PostItemDisposableHolder(injector.createPostListActions()), injector.createPostListActions(),
                    AppComponent.impressionTracker(component))
                // Two separate navigators are built: one for the row binder and one for its
                // PostEventBinder.
                9 -> {
                    val postListActions = injector.createPostListActions()
                    val eventPostListActions = injector.createPostListActions()
                    PostItemNordaTorBinders(createPostHeaderBinder(injector), injector.createPostPager(), injector.createPostSorter(),
                            createPostReactionBinder(injector), createPostCommentBinder(injector), postListActions,
                            PostEventBinder(injector.appComponent.appContext(), eventPostListActions), AppComponent.impressionTracker(component))
                }
                // PostMetaBinder is referenced by name, not constructed, so the same single
                // instance reaches every row that takes it: indexes 10, 16, 18 to 21 and 25.
                10 -> UserListPostItemBinder(PostMetaBinder, injector.createPostSorter(), injector.createPostListActions(),
                        PostUserListDependencies(injector.createPostListActions(), injector.createItemBinderProvider(), AppComponent.actionLogger(injector.appComponent)),
                        AppComponent.impressionTracker(component))
                // Uses the author part from createPostModel where full rows use header and body,
                // and has no body part.
                11 -> CompanyPostItemBinder(injector.createPostModel(), injector.createPostSorter(), PostTagBinder(injector.appComponent.resourceProvider()), createPostReactionBinder(injector), createPostCommentBinder(injector),
                        injector.createPostListActions(), AppComponent.impressionTracker(component))
                // Indexes 12 and 13 take identical arguments: author, message, image, shared-link
                // and reaction parts, a navigator and the tracker; neither has a comment part.
                12 -> CompanyTagSharedLinkPostItemBinder(
                        injector.createPostModel(),
                        injector.createPostSorter(),
                        createPostImageBinder(injector),
                        createPostSharedLinkBinder(injector),
                        createPostReactionBinder(injector),
                        injector.createPostListActions(),
                        AppComponent.impressionTracker(component)
                )
                13 -> SharedLinkPostItemBinder(
                        injector.createPostModel(),
                        injector.createPostSorter(),
                        createPostImageBinder(injector),
                        createPostSharedLinkBinder(injector),
                        createPostReactionBinder(injector),
                        injector.createPostListActions(),
                        AppComponent.impressionTracker(component))
                // Full image row: header, body and message parts plus image, shared-link and
                // reaction parts, without a comment part.
                14 -> ImagePostItemBinder(createPostHeaderBinder(injector), injector.createPostPager(), injector.createPostSorter(), createPostImageBinder(injector), createPostSharedLinkBinder(injector), createPostReactionBinder(injector), injector.createPostListActions(), AppComponent.impressionTracker(component))
                // Same parts as index 14 minus the header binder.
                15 -> HeaderlessImagePostItemBinder(injector.createPostPager(), injector.createPostSorter(), createPostImageBinder(injector), createPostSharedLinkBinder(injector), createPostReactionBinder(injector), injector.createPostListActions(), AppComponent.impressionTracker(component))
                // The comment list part receives an item-list navigator, a list navigator and a
                // linker, three new objects for this row alone.
                16 -> CommentListPostItemBinder(PostMetaBinder, injector.createPostSorter(), injector.createPostListActions(), PostCommentListBinder(injector.createPostItemListActions(), injector.createPostListActions(), injector.createPostLinker()), AppComponent.impressionTracker(component))
                // CompanyTitleBinder is referenced by name, like PostMetaBinder, so one instance
                // is shared; the answer part gets the app context, resources and two more
                // navigators.
                17 -> QuestionPostItemBinder(CompanyTitleBinder, injector.createPostSorter(), injector.createPostListActions(), PostItemListHolder2(injector.createPostItemListActions(), injector.createPostListActions()), PostQuestionAnswerBinder(injector.appComponent.appContext(), injector.createPostItemListActions(), injector.appComponent.resourceProvider(), injector.createPostListActions()), AppComponent.impressionTracker(component))
                // The recommendation row uses item-list navigators only: one inside
                // PostRecommendationBinder and a separate one passed to the row binder.
                18 -> {
                    val postItemListActions = injector.createPostItemListActions()
                    val recommendationBinder = PostRecommendationBinder(injector.appComponent.resourceProvider(), AppComponent.actionLogger(injector.appComponent), postItemListActions)
                    RecommendationPostItemBinder(PostMetaBinder, injector.createPostSorter(), recommendationBinder, injector.createPostItemListActions(), AppComponent.impressionTracker(component))
                }
                // Wraps a new PostItemArticleBinder from createPostGrouper inside
                // ArticleSummaryBinder together with another navigator.
                19 -> ArticlePostItemBinder(PostMetaBinder, injector.createPostSorter(), injector.createPostListActions(), AppComponent.impressionTracker(component), AppComponent.actionLogger(component), ArticleSummaryBinder(injector.createPostGrouper(), injector.createPostItemListActions()))
                // Built in steps so the article detail part can combine a new
                // PostItemArticleBinder with its own action logger and item-list navigator.
                20 -> {
                    val postItemLoadMoreDeps = PostMetaBinder
                    val postFooterBinder = injector.createPostSorter()
                    val postListActions = injector.createPostListActions()
                    val impressionTracker = AppComponent.impressionTracker(component)
                    val postItemArticleBinder = injector.createPostGrouper()
                    val postItemListActions = injector.createPostItemListActions()
                    val articleDetailBinder = ArticleDetailBinder(postItemArticleBinder, AppComponent.actionLogger(injector.appComponent), postItemListActions)
                    ArticleDetailPostItemBinder(postItemLoadMoreDeps, postFooterBinder, postListActions, impressionTracker, articleDetailBinder, AppComponent.actionLogger(component))
                }
                // Like index 20 but without a message part; the row binder takes the link part,
                // navigator, tracker and logger.
                21 -> {
                    val postItemLoadMoreDeps = PostMetaBinder
                    val postListActions = injector.createPostListActions()
                    val impressionTracker = AppComponent.impressionTracker(component)
                    val postItemListActions = injector.createPostItemListActions()
                    val postItemArticleBinder = injector.createPostGrouper()
                    val articleLinkBinder = ArticleLinkBinder(postItemArticleBinder, AppComponent.actionLogger(injector.appComponent), postItemListActions)
                    ArticleLinkPostItemBinder(postItemLoadMoreDeps, postListActions, impressionTracker, articleLinkBinder, AppComponent.actionLogger(component))
                }
                // The PostItemBinderDependencies part carries its own navigator and a new
                // ProfileTextFormatter, separate from the list navigator passed after it.
                22 -> ProfilePostItemBinder(createPostHeaderBinder(injector), injector.createPostPager(), injector.createPostSorter(), createPostReactionBinder(injector), createPostCommentBinder(injector), PostItemBinderDependencies(injector.createPostListActions(), ProfileTextFormatter(injector.appComponent.appContext(), injector.appComponent.resourceProvider()), AppComponent.actionLogger(injector.appComponent)), injector.createPostListActions(), AppComponent.impressionTracker(component))
                // Builds a NordaTorUseCase over the dispatchers, its API, repository and school
                // store, and reads the settings provider once per get.
                23 -> RecommendedFenraBexPostItemBinder(AppComponent.impressionTracker(component),
                        injector.createPostListActions(),
                        NordaTorUseCase(
                                injector.appComponent.dispatchersProvider.get(),
                                AppComponent.nordaTorApiProvider(injector.appComponent),
                                AppComponent.nordaTorRepository(injector.appComponent),
                                AppComponent.schoolStore(injector.appComponent)),
                        PostDateFormatter(injector.appComponent.appContext(), AppComponent.actionLogger(injector.appComponent)),
                        injector.createPostItemListActions(),
                        component.resourceProvider(),
                        AppComponent.schoolNameFormatter(component),
                        component.nordaTorSettingsProvider.get(),
                        AppComponent.actionLogger(component))
                // TitleBinder is referenced by name, so the same instance is shared with index 26.
                24 -> FenraBexPostItemBinder(TitleBinder, injector.createPostSorter(), component.resourceProvider(), injector.createPostItemListActions(), AppComponent.impressionTracker(component), LinkIconBinder(injector.appComponent.resourceProvider()))
                // Takes the app context first, then the shared PostMetaBinder, a message part,
                // navigator, tracker, linker and logger.
                25 -> LinkTextPostItemBinder(component.appContext(), PostMetaBinder, injector.createPostSorter(), injector.createPostListActions(), AppComponent.impressionTracker(component), injector.createPostLinker(), AppComponent.actionLogger(component))
                // The share part is built from the app context, resources and its own item-list
                // navigator before the row binder that wraps it.
                26 -> {
                    val context = injector.appComponent.appContext()
                    val postItemListActions = injector.createPostItemListActions()
                    val articleShareBinder = ArticleShareBinder(context, injector.appComponent.resourceProvider(), postItemListActions)
                    ArticleSharePostItemBinder(articleShareBinder, TitleBinder, injector.createPostSorter(), injector.createPostListActions(), AppComponent.impressionTracker(component), AppComponent.actionLogger(component))
                }
                // The on-air footer row builds its own JoinOnAirEventUseCase with its own
                // LoadEventDetailUseCase, and its OnAirEventBinders through
                // createOnAirEventBinders, which reaches the shared uploadFactory navigator.
                27 -> {
                    val postHeaderBinder = createPostHeaderBinder(injector)
                    val postBodyBinder = injector.createPostPager()
                    val postFooterBinder = injector.createPostSorter()
                    val postCommentBinder = createPostCommentBinder(injector)
                    val postItemListActions = injector.createPostItemListActions()
                    val postOnAirBinder = PostOnAirBinder(AppComponent.actionLogger(injector.appComponent), postItemListActions)
                    PostItemFooterBinder(
                            postHeaderBinder,
                            postBodyBinder,
                            postFooterBinder,
                            postCommentBinder,
                            postOnAirBinder,
                            JoinOnAirEventUseCase(injector.appComponent.dispatchersProvider.get(), injector.appComponent.onAirEventStore(), injector.createLoadEventDetailUseCase()),
                            injector.createPostListActions(),
                            AppComponent.actionLogger(component),
                            createOnAirEventBinders(injector))
                }
                // Built at most once, because uploadFactory memoizes it; it takes the holder's
                // activity as host and its own resolver read.
                28 -> OnAirEventNavigatorImpl(injector.activityModule.activity, injector.appComponent.activityIntentResolverProvider.get(), AppComponent.actionLogger(injector.appComponent))
                // Index 29 builds its own JoinOnAirEventUseCase and OnAirEventBinders, apart from
                // those of index 27, but the two share uploadFactory's navigator.
                29 -> PostItemEventBinder(
                    createPostHeaderBinder(injector),
                    injector.createPostPager(),
                    JoinOnAirEventUseCase(injector.appComponent.dispatchersProvider.get(), injector.appComponent.onAirEventStore(), injector.createLoadEventDetailUseCase()),
                    injector.createPostListActions(),
                    AppComponent.actionLogger(component),
                    createOnAirEventBinders(injector)
                )
                else -> throw AssertionError(index)
            } as T
        }
    }

    /**
     * Static helpers used by SwitchProvider branches. They take the subcomponent as a parameter
     * because SwitchProvider is a nested class, not an inner one, and has no reference to an outer
     * instance.
     */
    companion object {

        @JvmStatic
        fun createOnAirEventBinders(subcomponent: CompanyDetailSubcomponent): OnAirEventBinders {
            // Each call builds new view, header and description binders and new navigators; only
            // the OnAirEventNavigator from uploadFactory is the same object across calls. The
            // first call is what triggers index 28 to be built.
            val postTextLinker = subcomponent.createPostLinker()
            val component = subcomponent.appComponent
            // The bundle gets two item-list navigators that are distinct from each other, one
            // inside OnAirEventHeaderBinder and one passed directly.
            return OnAirEventBinders(
                    OnAirEventViewBinder(
                            OnAirEventDescriptionBinder(LinkifiedTextBuilder(postTextLinker)),
                            OnAirEventDateFormatter(component.appContext()),
                            component.appContext(),
                            subcomponent.uploadFactory.get(),
                            AppComponent.actionLogger(component),
                            ContextStringProvider(component.appContext())),
                    OnAirEventHeaderBinder(AppComponent.actionLogger(component), subcomponent.createPostItemListActions()),
                    AppComponent.onAirEventStatusHelper(component),
                    subcomponent.createPostItemListActions(),
                    AppComponent.actionLogger(component))
        }

        @JvmStatic
        fun createPostCommentBinder(subcomponent: CompanyDetailSubcomponent): PostCommentBinder {
            val postTextLinker = subcomponent.createPostLinker()
            val component = subcomponent.appComponent
            return PostCommentBinder(
                    postTextLinker,
                    LinkIconBinder(component.resourceProvider()),
                    PostDateFormatter(component.appContext(), AppComponent.actionLogger(component)),
                    subcomponent.createPostListActions())
        }

        @JvmStatic
        fun createPostReactionBinder(subcomponent: CompanyDetailSubcomponent): PostReactionBinder {
            val component = subcomponent.appComponent
            return PostReactionBinder(component.appContext(), subcomponent.createPostItemListActions(), subcomponent.createPostListActions(), AppComponent.actionLogger(component))
        }

        @JvmStatic
        fun createPostSharedLinkBinder(subcomponent: CompanyDetailSubcomponent): PostSharedLinkBinder {
            return PostSharedLinkBinder(subcomponent.appComponent.appContext(), subcomponent.createPostItemListActions())
        }

        @JvmStatic
        fun createPostImageBinder(subcomponent: CompanyDetailSubcomponent): PostImageBinder {
            val component = subcomponent.appComponent
            return PostImageBinder(component.appContext(), subcomponent.createPostItemListActions(), component.resourceProvider(), AppComponent.actionLogger(component))
        }

        @JvmStatic
        fun createPostHeaderBinder(subcomponent: CompanyDetailSubcomponent): PostHeaderBinder {
            return PostHeaderBinder(subcomponent.appComponent.appContext(), subcomponent.createPostItemListActions())
        }
    }
}
