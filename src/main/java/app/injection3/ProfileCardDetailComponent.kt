/*
 * inject fills the activity in a fixed sequence: first the child injector, then the assisted view
 * model factory, then the list and use cases through injectList, and last the menu store factory.
 * Scoped state lives in DoubleCheck providers. The visibility stores, the backdrop holder and
 * listener, the action handler and the memo stores are each created on the first get and reused
 * for the life of this object. Each fragment factory in the map receives this object, so any of
 * those providers it reads returns the same cached instance. Several providers check
 * activity.personId and throw IllegalStateException if it is null when they are first read.
 */
package app.injection3

import app.api.ApiBuilder
import app.cardimage.CardImageLoader
import app.person.store.PersonDetailStore
import app.person.store.PersonProfileEventStore
import app.person.store.PostTimelineItemsStore
import app.person.store.ProfileCardDetailCardsStore
import app.person.store.ProfileCardListLoader
import app.person.store.ProfileCardListStore
import app.personDetail.cards.CardIdFetcher
import app.persondetail.CardDetailItem
import app.persondetail.toDetailState
import app.presentation.ProfileIconBinder
import app.sync.paging.PersonTotalCountSource
import injection.binders.HomeFragmentHolder
import net.dorviria.common.ui.personDetail.PersonContactActions
import net.dorviria.common.ui.personDetail.ProfileCardDetailCardListBinder
import net.dorviria.component.main.ui.main.home.HomeFragment
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailAdapter
import net.dorviria.domain.card.CardId
import observable.store.map
import option.NoneOption
import option.Option
import person.detail.actions.FollowHolder
import person.detail.actions.MutualAcquaintanceHolder
import person.detail.actions.PersonDetailDependencies
import person.detail.memo.SelectedCardStore
import person.follow.FollowPersonUseCase
import person.follow.UnfollowPersonUseCase
import person.header.PersonDetailIsFollowingRepository
import person.profile.PersonProfileLoader
import person.profile.PersonProfileStore
import person.profile.PersonStateRepository
import timeline.TimelineRepository
import timeline.TimelineStreamFactory
import velbeRel.VelbeRelFetchTask
import velbeRel.VelbeRelRefreshTask
import app.api.PersonProfileApi
import app.backdrop.BackdropStateHolder
import app.backdrop.BackdropStateListener
import app.backdrop2.BackdropStateUseCase
import app.card.LoadPersonProfileUseCase
import app.lookup.PersonRemovalUseCase
import app.memo2.PersonDetailFetcher
import app.memo2.PersonResultsLoader
import app.memo2.PersonUpdater
import app.persondetail.CountControl
import app.persondetail.PersonSource
import app.persondetail.ShareMode
import app.persondetail.injection.BooleanStateModule
import app.persondetail.injection.MemoDetailModule
import app.persondetail.injection.MyTagModule
import app.persondetail.injection.ProfileCardDetailActivityModule
import app.persondetail.injection.TagListModule
import app.persondetail2.PersonDetailToggleHandler
import app.post.options.OptionFragmentModule
import backdrop.BackdropStateStoreFactory
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import di.CacheModuleMarker
import di.ListModuleMarker
import di.ProfileModuleMarker
import evdeno.EnableState
import net.dorviria.common.ui.personDetail.TagDeleteFragment
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailActionHandler
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardDialogFragment
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailInviteToEightFragment
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailOpenLinkRequestMenuFragment
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailRequestCardUpdateFragment
import net.dorviria.component.personDetail.ui.detail.actions.ProfileCardDetailMenuFragment
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment
import net.dorviria.component.personDetail.ui.memo.MemoTypeSelectFragment
import net.dorviria.component.personDetail.ui.memo.MemoTypeSelectViewModel
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment
import net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity
import net.dorviria.component.personDetail.ui.request.LinkRequestReceivedDialogFragment
import net.dorviria.component.personDetail.ui.solreza.MutualAcquaintanceListDialogFragment
import net.dorviria.domain.backdrop.BackdropState
import observable.store.BehaviorStore
import observable.store.StateSource
import promotion.PromotionRepositoryFactory
import person.detail.memo.MemoCountStoreFactory

/**
 * Per-activity scope of ProfileCardDetailActivity, built by ProfileCardDetailActivityInjectorFactory.
 * Its fragments are injected through the factories keyed in createFragmentInjector, which read the
 * activity and the person detail bindings below; everything else comes from parent.
 */
class ProfileCardDetailComponent(
    val parent: AppComponent,
    @JvmField val activityModule: ProfileCardDetailActivityModule,
    val tagListModule: TagListModule,
    val listModule: ListModuleMarker,
    val myTagModule: MyTagModule,
    val memoDetailModule: MemoDetailModule,
    val cacheModule: CacheModuleMarker,
    val booleanStateModule: BooleanStateModule,
    val profileModule: ProfileModuleMarker,
    val optionFragmentModule: OptionFragmentModule
) : AndroidInjector<ProfileCardDetailActivity> {

    // The names the fragment injectors read the activity module under.
    @JvmField val parentComponent = activityModule
    /**
     * This field refers to the same module object as parentComponent and is not a copy, so all
     * three names show the module's current state.
     */
    @JvmField val activityHolder = activityModule
    @JvmField val activityComponent = activityModule

    /**
     * DoubleCheck makes each of these providers build its value once and return that value for the
     * life of this component. Every boolean store starts as false.
     */
    @JvmField val booleanStateStoreProvider: Provider<BooleanStateModule.BooleanStateStore> =
        DoubleCheck.provider<BooleanStateModule.BooleanStateStore>(Provider { BooleanStateModule.BooleanStateStore(BehaviorStore(false)) })
    /**
     * The three visibility stores are separate instances, and each feeds its own
     * PersonDetailToggleHandler in createPersonDetailActions. The three handlers therefore never
     * share state through a store.
     */
    val skillTagVisibilityStore: Provider<BehaviorStore<Boolean>> =
        DoubleCheck.provider<BehaviorStore<Boolean>>(Provider { BehaviorStore(false) })
    val myTagVisibilityStore: Provider<BehaviorStore<Boolean>> =
        DoubleCheck.provider<BehaviorStore<Boolean>>(Provider { BehaviorStore(false) })
    val solroRiaVisibilityStore: Provider<BehaviorStore<Boolean>> =
        DoubleCheck.provider<BehaviorStore<Boolean>>(Provider { BehaviorStore(false) })
    // The backdrop starts HIDDEN; the listener is built over the same holder.
    val backdropStateHolder: Provider<BackdropStateHolder> =
        DoubleCheck.provider<BackdropStateHolder>(Provider { BackdropStateHolder(BehaviorStore(BackdropState.HIDDEN)) })
    /**
     * Each BackdropStateUseCase made by createSaveBackdropStateUseCase gets this one cached
     * listener.
     */
    val backdropStateListener: Provider<BackdropStateListener> =
        DoubleCheck.provider<BackdropStateListener>(Provider { BackdropStateStoreFactory().get(backdropStateHolder.get()) })

    /**
     * The first get runs createPersonDetailActions, and later gets return that same handler. This
     * includes the handler that injectList passes into PersonDetailDependencies.
     */
    @JvmField val personDetailActionsProvider: Provider<PersonDetailActionHandler> =
        DoubleCheck.provider<PersonDetailActionHandler>(Provider { createPersonDetailActions() })
    /**
     * An alias of the same provider, not a second cache.
     */
    @JvmField val actionHandlerProvider = personDetailActionsProvider

    // Memo count of the activity's person, read when first asked for.
    @JvmField val personDetailMemoCountStoreProvider: Provider<PersonSource> =
        DoubleCheck.provider<PersonSource>(Provider {
            // Throws IllegalStateException if the activity has no personId on the first read. Once
            // built, the store stays tied to that id even if personId changes later.
            MemoCountStoreFactory(parent.memoRepositoryProvider.get()).get(checkNotNull(activityModule.activity.personId))
        })

    // The memo list state of the activity's person, and MemoTypeSelectFragmentInjector's own view
    // model entry over it: a new MemoTypeSelectViewModel on each get (as in FriendCardDetailInjector2).
    val memoListStoreProvider: Provider<StateSource<CountControl>> =
        DoubleCheck.provider<StateSource<CountControl>>(Provider {
            // The same rule applies: the state is built once, for the personId present on the
            // first read, with ShareMode.NORMAL.
            AppComponent.personDetailMemoStateFactory(parent).createMemoState(checkNotNull(activityModule.activity.personId), ShareMode.NORMAL)
        })
    /**
     * Each new view model still receives the one cached memo list state, so every view model reads
     * the same CountControl source.
     */
    @JvmField val viewModelMap: Provider<MemoTypeSelectViewModel> = Provider {
        MemoTypeSelectViewModel(memoListStoreProvider.get(), parent.memoTypeSettings(),
            PromotionRepositoryFactory(parent.liveRealm.get()), AppComponent.actionLogger(parent))
    }

    /**
     * Runs at most once, through personDetailActionsProvider. It reads the activity's personId and
     * fragment manager at that moment and throws IllegalStateException if either is null.
     */
    private fun createPersonDetailActions(): PersonDetailActionHandler {
        val component = parent
        val activity = activityModule.activity
        val personId = checkNotNull(activity.personId)
        val fragmentManager = checkNotNull(activity.supportFragmentManager)
        // The updater combines a profile reload, which uses a new PersonProfileApi builder, with
        // PersonResultsLoader over the database opener, several DAOs and the photo repository.
        // useCaseExecutor.get() is called separately for each of these.
        val personUpdater = PersonUpdater(
            component.useCaseExecutor.get(),
            component.peopleApiBuilder(),
            LoadPersonProfileUseCase(
                component.useCaseExecutor.get(),
                ApiBuilder(component.createApiClientBuilder(), PersonProfileApi::class.java, component.errorHandlerProvider.get()),
                AppComponent.personDetailRepository(component)
            ),
            PersonResultsLoader(
                component.useCaseExecutor.get(),
                component.peopleApiBuilder(),
                component.databaseOpener.get(),
                component.cardDao.get(),
                component.personRepository.get(),
                component.memoDao.get(),
                component.memoReadRecordDao.get(),
                component.cardImageDao.get(),
                component.photoRepository()
            )
        )
        // The three toggle handlers take the skill tag, my tag and solroRia visibility stores in
        // that order. These are the same cached stores that any other reader of those providers
        // gets. EnableState.DISABLE is passed as the last argument.
        return PersonDetailActionHandler(
            activity,
            personId,
            component.appContext(),
            fragmentManager,
            component.userStatusFlags.get(),
            component.featureProvider.get(),
            personUpdater,
            PersonDetailFetcher(component.useCaseExecutor.get(), component.peopleApiBuilder(), AppComponent.personDetailRepository(component)),
            AppComponent.actionLogger(component),
            PersonDetailToggleHandler(skillTagVisibilityStore.get()),
            PersonDetailToggleHandler(myTagVisibilityStore.get()),
            PersonDetailToggleHandler(solroRiaVisibilityStore.get()),
            EnableState.DISABLE
        )
    }

    /**
     * Builds a new use case on each call, always over the one cached backdrop listener.
     */
    fun createSaveBackdropStateUseCase(): BackdropStateUseCase =
        BackdropStateUseCase(parent.useCaseExecutor.get(), backdropStateListener.get())

    /**
     * Builds a new removal use case on each call, from parent bindings only. None of this
     * component's scoped state goes into it.
     */
    fun personRemovalUseCase(): PersonRemovalUseCase = PersonRemovalUseCase(
        parent.useCaseExecutor.get(),
        parent.peopleApiBuilder(),
        AppComponent.companyNetworkRepository(parent),
        parent.eightTeamIdRepository(),
        parent.userStatusRepository()
    )

    /** The app's injector map with this screen's fragments keyed to factories over this scope. */
    fun createFragmentInjector(): DispatchingAndroidInjector<Any> {
        // Starts from a copy of the app-wide injector map, so fragments not listed below still
        // resolve through the app's factories. Each put below replaces any app entry for the same
        // class.
        val map = HashMap<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>(DispatchingInjectorBindings(parent).injectorMap())
        // Wraps the builder in a Provider, so a new factory is created each time the dispatching
        // injector looks up that class. The cast fails at that lookup if create returns something
        // that is not an AndroidInjector.Factory.
        fun put(key: Class<*>, create: () -> Any) {
            map[key] = javax.inject.Provider { create() as AndroidInjector.Factory<*> }
        }
        put(ProfileCardDetailMenuFragment::class.java) { ProfileCardDetailMenuFragmentInjectorFactory(parent, this) }
        put(PersonDetailInviteToEightFragment::class.java) { PersonDetailInviteToEightFactory(parent, this) }
        put(PersonDetailDeleteCardFragment::class.java) { PersonDetailDeleteCardBuilder(parent, this) }
        put(PersonDetailDeleteCardDialogFragment::class.java) { PersonDetailDeleteCardDialogFragmentInjectorFactory(parent, this) }
        put(PersonDetailRequestCardUpdateFragment::class.java) { PersonDetailRequestCardUpdateBuilder(parent, this) }
        put(PersonDetailOpenLinkRequestMenuFragment::class.java) { PersonDetailOpenLinkRequestMenuFragmentInjectorFactory(parent, this) }
        put(LinkRequestReceivedDialogFragment::class.java) { LinkRequestReceivedInjectorFactory(parent, this) }
        put(MutualAcquaintanceListDialogFragment::class.java) { AppComponentWithHolderB(parent, this) }
        put(TagDeleteFragment::class.java) { TagDeleteFragmentInjectorFactory2(parent, this) }
        put(PersonDetailMemoFragment::class.java) { PersonDetailMemoFragmentSubcomponentFactory(parent, this) }
        put(TakeMemoPhotoFragment::class.java) { TakeMemoPhotoFragmentSubcomponentFactory(parent, this) }
        put(MemoDetailFragment::class.java) { ActivitySubcomponentBuilder(parent, this) }
        put(MemoTypeSelectFragment::class.java) { MemoTypeSelectFactory(parent, this) }
        // The second map, which would hold string-keyed factories, is empty.
        return DispatchingAndroidInjector_Factory.newInstance(map, emptyMap())
    }

    /**
     * fragmentInjector, injector and androidInjector each build a new map and a new
     * DispatchingAndroidInjector on every call. Only the scoped providers these lead to are
     * shared.
     */
    fun fragmentInjector(): DispatchingAndroidInjector<Any> = createFragmentInjector()

    fun injector(): DispatchingAndroidInjector<Any> = createFragmentInjector()

    fun androidInjector(): DispatchingAndroidInjector<Any> = createFragmentInjector()

    override fun inject(instance: ProfileCardDetailActivity) {
        // The activity's child injector is this component's map, so its fragments reach the
        // screen-specific factories before the app-wide ones.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createFragmentInjector())
        // The screen's view model factory, with the use cases as SharedFriendCardDetailComponent builds them.
        instance.viewModelFactory = object : net.dorviria.component.personDetail.ui.profile.ProfileCardDetailViewModel.Factory.AssistedFactory {
            // Each create call builds a new view model factory, and the collected cards, RalriNex
            // list and main card person id use cases are built new with it.
            override fun create(personId: net.dorviria.domain.person.PersonId, loadOnInit: Boolean) =
                net.dorviria.component.personDetail.ui.profile.ProfileCardDetailViewModel.Factory(personId, loadOnInit,
                    usecase.teamcollectedcard.LoadSharedCollectedCardsUseCase(AppComponent.createPersonDetailFetcher(parent),
                        parent.sharedCollectedCardsRepositoryProvider.get(), parent.eightTeamIdRepository()),
                    brarotec.LoadRalriNexListUseCase(parent.eightTeamIdRepository(),
                        app.ralrinex.RalriNexNetworkRepository(parent.ralriNexApiBuilder()), parent.ralriNexLocalRepositoryProvider.get()),
                    usecase.teamcollectedcard.GetMainCardPersonIdUseCase())
        }
        // injectList reads the activity's personId and throws IllegalStateException if it is null.
        // The view model factory has already been set by then.
        injectList(instance)
        instance.menuItemsStoreFactory = person.profile.PersonProfileStoreFactory(parent.liveRealm.get(),
            parent.personRepository.get(), parent.cardDao.get(),
            person.header.PersonStoreFactory(parent.liveRealm.get(), parent.userStatusFlags.get()),
            parent.getEnvironmentConfiguration(), parent.appContext())
    }

    /**
     * The screen's list: the profile header, the mutual acquaintances, the cards and the posts of the person, with the
     * screen as the card, follow and mutual acquaintance actions; and the loads of the profile and the posts.
     */
    private fun injectList(instance: ProfileCardDetailActivity) {
        val c = parent
        // personId is checked before anything else is built. If it is null, the adapter and the
        // use cases below stay unset.
        val personId = checkNotNull(instance.personId)
        val liveRealm = c.liveRealm.get()
        val personRepository = c.personRepository.get()
        val executor = c.useCaseDispatcherProvider.get()
        val logger = AppComponent.actionLogger(c)
        // The person detail, profile event and card list sections all read this one
        // PersonProfileStore.
        val profileStore = PersonProfileStore(liveRealm, personRepository,
            PersonStateRepository(liveRealm, personRepository, personId, c.appContext(), c.getEnvironmentConfiguration()),
            PersonProfileLoader(personRepository, c.cardDao.get(), personId), personId)
        // Starts empty as NoneOption. The same store goes into SelectedCardStore and, through
        // CardIdFetcher, into the card list binder, so both work on the one selected card value.
        val selectedCardStorage = BehaviorStore<Option<CardId>>(NoneOption)
        // Sections in list order: person detail, profile event, card list, post timeline. The
        // timeline items are mapped through CardDetailItem.toDetailState.
        val items = ProfileCardListStore(listOf(
            PersonDetailStore(personId, profileStore, SelectedCardStore(selectedCardStorage, profileStore)),
            PersonProfileEventStore(c.userStatusFlags.get(), profileStore),
            ProfileCardListLoader(ProfileCardDetailCardsStore(personId, profileStore, c.sharedCollectedCardsRepositoryProvider.get(), c.eightTeamIdRepository())),
            PostTimelineItemsStore(TimelineStreamFactory(liveRealm, c.postCommentConverter()).createTimeline(personId),
                PersonDetailIsFollowingRepository(liveRealm, personId), personId, c.postShareHelper()).map(CardDetailItem::toDetailState),
        ))
        // One PersonContactActions is shared by the detail dependencies and the card list binder.
        val contactActions = PersonContactActions(personId, instance, c.featureProvider.get(), instance.supportFragmentManager, logger)
        val imageLoader = c.eightImageLoader()
        // The posts adapter comes from a HomeFragmentMembersInjector built on this
        // ComponentProvider, an AppActivityComponent over the activity and a new HomeFragment.
        // Only the result of its createPostItemsAdapter call is kept.
        val retained = ComponentProvider(c)
        // createTimeline is called again for the posts adapter. PostTimelineItemsStore and the
        // adapter therefore each get their own timeline over the same realm and person id.
        instance.adapter = ProfileCardDetailAdapter(
            items,
            PersonDetailDependencies(c.appContext(), contactActions, personDetailActionsProvider.get(), logger,
                ProfileIconBinder(imageLoader, c.profileIconCacheFlowSource())),
            MutualAcquaintanceHolder(instance, logger),
            ProfileCardDetailCardListBinder(c.appContext(), CardImageLoader(c.appContext(), imageLoader),
                CardIdFetcher(executor, selectedCardStorage), contactActions, logger, instance),
            FollowHolder(instance),
            HomeFragmentMembersInjector(c, retained, AppActivityComponent(c, retained, instance), HomeFragmentHolder(HomeFragment()))
                .createPostItemsAdapter(instance, VelbeRelFetchTask(personId, executor, AppComponent.provideFollowApi(c), TimelineRepository(liveRealm),
                    c.countryDependentSettingsProvider.get()), TimelineStreamFactory(liveRealm, c.postCommentConverter()).createTimeline(personId)),
            c.appContext(),
        )
        // The profile reload uses a new PersonProfileApi builder, separate from the one inside the
        // action handler's PersonUpdater.
        instance.loadPersonProfileUseCase = LoadPersonProfileUseCase(executor,
            ApiBuilder(c.createApiClientBuilder(), PersonProfileApi::class.java, c.errorHandlerProvider.get()), AppComponent.personDetailRepository(c))
        // The refresh task takes the same arguments as the VelbeRelFetchTask given to the posts
        // adapter.
        instance.reloadVelbeRelUseCase = VelbeRelRefreshTask(personId, executor, AppComponent.provideFollowApi(c), TimelineRepository(liveRealm),
            c.countryDependentSettingsProvider.get())
        // A lambda rather than a value, so the follow and unfollow use cases each get their own
        // PersonTotalCountSource.
        val followCount = { PersonTotalCountSource(executor, AppComponent.provideCountApi(c), AppComponent.provideRealmManagerWrapper(c)) }
        instance.followPersonUseCase = FollowPersonUseCase(executor, AppComponent.provideFollowApi(c), AppComponent.provideStickyUpdateService(c), followCount())
        instance.unfollowPersonUseCase = UnfollowPersonUseCase(executor, AppComponent.provideFollowApi(c), AppComponent.provideStickyUpdateService(c), followCount())
    }
}

/** The name OpenLinkRequestInjector, CardDeleteInjector and SendRequestCardUpdateInjector cast to. */
typealias PersonDetailComponentImpl = ProfileCardDetailComponent
