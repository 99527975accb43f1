/*
 * Holds the per-activity objects of the shared friend card detail screen and injects the activity
 * from them. The visibility toggles, backdrop state, action handler and memo count are DoubleCheck
 * providers: each is created on first get and reused after that. As a result the activity, its
 * adapter and the fragment factories that receive this component all see the same instances.
 * inject installs a dispatching injector, builds the adapter over the combined row stores, then
 * sets the remaining use cases. Several of these read the activity's personId and fragment
 * manager, and a null in either makes checkNotNull throw IllegalStateException.
 */
package app.injection3

import actionlog2.ActionLogSubscriber
import app.cardimage.CardImageLoader
import app.cards.CollectedCardsStore
import app.cards.CombinedPersonDetailStore
import app.cards.SharedFriendCytaTiaDateItemStore
import app.chat.wiring.PersonDetailUpdater
import app.lookup.PersonContactsRefreshUseCase
import app.person.data.PersonNameStore
import app.personDetail.cards.AddressCardBinder
import app.personDetail.cards.ContactCardBinder
import app.personDetail.cards.ContactDetailBinder
import app.personDetail.cards.PersonActionBinder
import app.personDetail.cards.ProfileCardBinder
import app.personDetail.cards.ResourceCardBinder
import app.personDetail.cards.SpacerBinder
import app.personDetail.cards.TagSectionBinder
import app.personDetail.cards.TagStatusBinder
import app.personDetail.cards.TextBinder
import app.persondetail.ShareMode
import app.persondetail.SharedEvdeNoItemsStoreImpl
import app.persondetail2.PersonDetailBooleanFlow
import app.presentation.BackdropDisposables
import app.presentation.ProfileIconBinder
import app.ralrinex.RalriNexNetworkRepository
import app.scan.click.MemoFabBinder
import app.scan.click.ToolbarBinder
import app.solroria.usecase.DeleteSolroRiaAssignedPersonUseCase
import app.solroria.usecase.GetSharedTagsAssignedPersonUseCase
import app.util4.EnvironmentUrlRewriter
import app.backdrop3.BackdropController
import backdrop.BackdropStateObservableFactory
import brarotec.LoadRalriNexListUseCase
import contactsync.PersonContactStore
import net.dorviria.common.ui.personDetail.PersonContactActions
import net.dorviria.component.personDetail.ui.detail.PersonDetailConnectedColleaguesBinder
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailAdapter
import net.dorviria.domain.person.PersonId
import person.detail.memo.MainCardPersonIdStoreImpl
import person.detail.memo.PersonDetailStoreFactory
import person.detail.ui.ActionLoggerHolder
import person.detail.ui.CardImageHolder
import person.detail.ui.ContextHolder
import person.detail.ui.DetailActionsHolder
import person.detail.ui.HeaderActionsHolder
import person.detail.ui.PersonMenuActionsHolder
import person.detail.ui.PlaceholderStable
import person.detail.ui.ShowAllActionsHolder
import person.detail.ui.UnusedStable
import solroria.network.SolroRiaNetworkRepositoryImpl
import tag.ui.TaggedItemBinder
import usecase.teamcollectedcard.LoadSharedCollectedCardsUseCase
import app.api.ApiBuilder
import app.api.PersonProfileApi
import app.backdrop.BackdropStateHolder
import app.backdrop.BackdropStateListener
import app.backdrop2.BackdropStateUseCase
import app.card.LoadPersonProfileUseCase
import app.lookup.PersonRemovalUseCase
import app.memo2.PersonDetailFetcher
import app.memo2.PersonResultsLoader
import app.memo2.PersonUpdater
import app.persondetail.PersonSource
import app.persondetail.injection.MemoDetailModule
import app.persondetail.injection.MyTagModule
import app.persondetail.injection.SharedFriendCardDetailActivityModule
import app.persondetail.injection.SharedFriendCardDetailModule
import app.persondetail2.PersonDetailToggleHandler
import backdrop.BackdropStateStoreFactory
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import di.CacheModuleMarker
import di.ListModuleMarker
import evdeno.EnableState
import net.dorviria.common.ui.personDetail.TagDeleteFragment
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailActionHandler
import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment
import net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment
import net.dorviria.domain.backdrop.BackdropState
import observable.store.BehaviorStore
import person.detail.memo.MemoCountStoreFactory

/**
 * Per-activity scope of SharedFriendCardDetailActivity, built by
 * SharedFriendCardDetailActivityInjectorFactory. Its memo and tag fragments are injected through the
 * factories keyed in createActivityInjector; everything else comes from parent.
 */
class SharedFriendCardDetailComponent(
    val parent: AppComponent,
    @JvmField val activityModule: SharedFriendCardDetailActivityModule,
    val listModule: ListModuleMarker,
    val myTagModule: MyTagModule,
    val memoDetailModule: MemoDetailModule,
    val cacheModule: CacheModuleMarker,
    val sharedFriendCardDetailModule: SharedFriendCardDetailModule
) : AndroidInjector<SharedFriendCardDetailActivity>, TagDeleteHostSubcomponent {

    /**
     * Backs the skill tag show-all toggle; starts false and, through DoubleCheck, stays one store
     * for this component's lifetime.
     */
    val skillTagVisibilityStore: Provider<BehaviorStore<Boolean>> =
        DoubleCheck.provider<BehaviorStore<Boolean>>(Provider { BehaviorStore(false) })
    /**
     * Starts false and is used only by the my-tag toggle handler built in
     * createPersonDetailActions.
     */
    val myTagVisibilityStore: Provider<BehaviorStore<Boolean>> =
        DoubleCheck.provider<BehaviorStore<Boolean>>(Provider { BehaviorStore(false) })
    /**
     * Read by the action handler's third toggle, by tagShowAllRepository and by the shared-tag
     * store; the memoizing is what makes all three see one value.
     */
    val solroRiaVisibilityStore: Provider<BehaviorStore<Boolean>> =
        DoubleCheck.provider<BehaviorStore<Boolean>>(Provider { BehaviorStore(false) })
    // The backdrop starts HIDDEN; the listener is built over the same holder.
    val backdropStateHolder: Provider<BackdropStateHolder> =
        DoubleCheck.provider<BackdropStateHolder>(Provider { BackdropStateHolder(BehaviorStore(BackdropState.HIDDEN)) })
    /**
     * Built from the holder provider's memoized instance, so saves through this listener act on
     * the same holder the backdrop store in inject observes.
     */
    val backdropStateListener: Provider<BackdropStateListener> =
        DoubleCheck.provider<BackdropStateListener>(Provider { BackdropStateStoreFactory().get(backdropStateHolder.get()) })

    /**
     * Memoized so the adapter's holders and any later caller share one action handler and its
     * three toggles.
     */
    @JvmField val actionsProvider: Provider<PersonDetailActionHandler> =
        DoubleCheck.provider<PersonDetailActionHandler>(Provider { createPersonDetailActions() })

    // Memo count of the activity's person, read when first asked for.
    @JvmField val memoFactoryProvider: Provider<PersonSource> =
        DoubleCheck.provider<PersonSource>(Provider {
            // Reads the activity's personId on the first get only; a null id makes checkNotNull
            // throw IllegalStateException.
            MemoCountStoreFactory(parent.memoRepositoryProvider.get()).get(checkNotNull(activityModule.activity.personId))
        })

    /**
     * Builds the handler for the activity's person, with toggles over the three visibility stores
     * and the enable state fixed to EnableState.DISABLE.
     */
    private fun createPersonDetailActions(): PersonDetailActionHandler {
        val component = parent
        val activity = activityModule.activity
        val personId = checkNotNull(activity.personId)
        val fragmentManager = checkNotNull(activity.supportFragmentManager)
        // The updater is built over the people API, a profile loader on PersonProfileApi and a
        // person results loader, each on the shared use case executor.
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
        // The personId and fragment manager read here are read again in inject and createAdapter,
        // all from activityModule.activity.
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
     * Builds a new use case on each call, always over the one memoized listener; inject calls it
     * three times.
     */
    fun buildSaveBackdropStateUseCase(): BackdropStateUseCase =
        BackdropStateUseCase(parent.useCaseExecutor.get(), backdropStateListener.get())

    /** The app's injector map with this screen's fragments keyed to factories over this scope. */
    override fun createActivityInjector(): DispatchingAndroidInjector<Any> {
        // Copies the app's map, so the four puts below change only this screen's injector; entries
        // the app already has for these fragment classes are replaced.
        val map = HashMap<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>(DispatchingInjectorBindings(parent).injectorMap())
        fun put(key: Class<*>, create: () -> Any) {
            // Each get builds a new factory that is given this component, so the fragment
            // injectors reuse this scope's memoized stores; the cast is checked only at that
            // point.
            map[key] = javax.inject.Provider { create() as AndroidInjector.Factory<*> }
        }
        put(PersonDetailMemoFragment::class.java) { PersonDetailMemoInjectorFactory(parent, this) }
        put(TakeMemoPhotoFragment::class.java) { TakeMemoPhotoInjectorFactory(parent, this) }
        put(MemoDetailFragment::class.java) { ScopedInjectorFactory2(parent, this) }
        put(TagDeleteFragment::class.java) { TagDeleteFragmentInjectorFactory3(parent, this) }
        return DispatchingAndroidInjector_Factory.newInstance(map, emptyMap())
    }

    /** The person's shared-tag store; its show-all follows solroRiaVisibilityStore, which tagShowAllRepository toggles. */
    private fun createSolroRiaItems(personId: PersonId) =
        AppComponent.solroRiaStoreFactory(parent).create(personId, PersonDetailBooleanFlow(solroRiaVisibilityStore.get()))

    /**
     * The screen's rows in display order (CombinedPersonDetailStore): the team's main card, its exchange date, the
     * team's collected cards, connected colleagues and shared tags, all read from the local store that the
     * activity's loads fill.
     */
    private fun createItemListFlow(personId: PersonId): CombinedPersonDetailStore {
        // One repository instance goes to the collected cards, shared items and exchange date
        // stores.
        val collectedCards = parent.sharedCollectedCardsRepositoryProvider.get()
        return CombinedPersonDetailStore(
            CollectedCardsStore(parent.appContext().resources, collectedCards, personId, parent.eightTeamIdRepository()),
            PersonDetailStoreFactory(parent.liveRealm.get()).get(personId),
            createSolroRiaItems(personId),
            SharedEvdeNoItemsStoreImpl(personId, collectedCards, parent.eightTeamIdRepository(),
                EnvironmentUrlRewriter(parent.environmentConfigurationProvider.get())),
            SharedFriendCytaTiaDateItemStore(personId, collectedCards)
        )
    }

    /** The friend card adapter over this screen's rows; the activity serves as the tag, menu and show-all actions. */
    private fun createAdapter(activity: SharedFriendCardDetailActivity, personId: PersonId): FriendCardDetailAdapter {
        val component = parent
        val logger = AppComponent.actionLogger(component)
        // Throws IllegalStateException if the activity has no fragment manager yet.
        val fragmentManager = checkNotNull(activity.supportFragmentManager)
        // A local function, so each call makes a new PersonContactActions; the binders below each
        // get their own.
        fun contactActions() = PersonContactActions(personId, activity, component.featureProvider.get(), fragmentManager, logger)
        // The memoized handler, shared by every holder and binder below that takes actions.
        val actions = actionsProvider.get()
        // Passed twice to the adapter, so both of those row kinds use one holder.
        val detailActionsHolder = DetailActionsHolder(actions, logger)
        // Rows come from createItemListFlow for the same person; a new TagStatusBinder is made for
        // each binder that needs one.
        return FriendCardDetailAdapter(
            createItemListFlow(personId),
            PersonActionBinder(contactActions(), logger),
            TextBinder,
            HeaderActionsHolder(component.appContext(), actions, contactActions(), logger, personId),
            CardImageHolder(CardImageLoader(component.appContext(), component.eightImageLoader()), actions, logger),
            detailActionsHolder,
            ContactDetailBinder(component.appContext(), contactActions(), logger, TagStatusBinder(component.appContext())),
            ProfileCardBinder(component.appContext(), contactActions(), logger, TagStatusBinder(component.appContext())),
            AddressCardBinder(component.appContext(), contactActions(), logger, TagStatusBinder(component.appContext())),
            ContactCardBinder(contactActions(), TagStatusBinder(component.appContext()), component.appContext()),
            ResourceCardBinder(component.appContext(), TagStatusBinder(component.appContext())),
            ContextHolder(component.appContext()),
            ActionLoggerHolder(actions, logger),
            detailActionsHolder,
            personDetail.exchangeDate.ExchangeDateBinder(component.appContext(), actions, logger),
            TagSectionBinder(component.appContext(), activity, logger),
            SpacerBinder(component.appContext()),
            TaggedItemBinder(component.appContext(), component.eightImageLoader(), activity, logger),
            PersonDetailConnectedColleaguesBinder(
                ProfileIconBinder(component.eightImageLoader(), component.profileIconCacheFlowSource()), actions, logger, component.appContext()
            ),
            PlaceholderStable(),
            PersonMenuActionsHolder(logger, activity),
            ShowAllActionsHolder(logger, activity),
            UnusedStable()
        )
    }

    /** Fills every injected field of the activity from this scope and the app component. */
    override fun inject(instance: SharedFriendCardDetailActivity) {
        // Installs the screen's injector first, then reads personId; a null id throws
        // IllegalStateException before the remaining fields are set.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createActivityInjector())
        val component = parent
        // The adapter and binders are built with the module's activity, while the fields are set
        // on instance.
        val activity = activityModule.activity
        val personId = checkNotNull(activity.personId)
        val logger = AppComponent.actionLogger(component)
        // One repository shared by the main card id store and the collected cards load use case.
        val collectedCards = component.sharedCollectedCardsRepositoryProvider.get()
        instance.sendSecurityLogUseCase = ActionLogSubscriber(component.useCaseExecutor.get(), logger)
        instance.personDetailToolbarBinder = ToolbarBinder(component.appContext())
        instance.friendCardDetailAdapter = createAdapter(activity, personId)
        instance.mainCardPersonIdStore = MainCardPersonIdStoreImpl(personId, collectedCards)
        // Built over team search, the company network and a PersonContactStore on the live Realm.
        instance.loadConnectedColleaguesUseCase = PersonContactsRefreshUseCase(
            component.useCaseExecutor.get(),
            AppComponent.eightTeamSearchApi(component),
            AppComponent.companyNetworkRepository(component),
            component.eightTeamIdRepository(),
            component.userStatusRepository(),
            PersonContactStore(component.myPersonIdRawValueRepository(), component.liveRealm.get())
        )
        instance.loadSharedCollectedCardsUseCase = LoadSharedCollectedCardsUseCase(
            AppComponent.createPersonDetailFetcher(component), collectedCards, component.eightTeamIdRepository()
        )
        instance.getSharedProfileUseCase = PersonDetailUpdater(
            component.useCaseExecutor.get(),
            AppComponent.provideFollowApi(component),
            AppComponent.personDetailRepository(component),
            component.eightTeamIdRepository()
        )
        instance.personNameStore = PersonNameStore(component.personRepository.get(), component.liveRealm.get(), personId)
        // The get and delete use cases below each build their own network repository over the same
        // RalriNex API builder.
        instance.getSharedTagsAssignedPersonUseCase = GetSharedTagsAssignedPersonUseCase(
            component.eightTeamIdRepository(), SolroRiaNetworkRepositoryImpl(component.ralriNexApiBuilder()), component.personListStore.get()
        )
        instance.deleteSolroRiaAssignedPersonUseCase = DeleteSolroRiaAssignedPersonUseCase(
            component.eightTeamIdRepository(), SolroRiaNetworkRepositoryImpl(component.ralriNexApiBuilder()), component.personListStore.get()
        )
        instance.loadRalriNexListUseCase = LoadRalriNexListUseCase(
            component.eightTeamIdRepository(), RalriNexNetworkRepository(component.ralriNexApiBuilder()), component.ralriNexLocalRepositoryProvider.get()
        )
        // A second handler over solroRiaVisibilityStore, besides the one inside the action
        // handler, so both act on one show-all value.
        instance.tagShowAllRepository = PersonDetailToggleHandler(solroRiaVisibilityStore.get())
        // The memo button is given the person's memo state in SHARED mode.
        instance.memoFloatingActionButtonBinder = MemoFabBinder(
            activity, AppComponent.personDetailMemoStateFactory(component).createMemoState(personId, ShareMode.SHARED), logger
        )
        // One backdrop store per inject, given to both the controller and its disposables and
        // built over the same holder as backdropStateListener.
        val backdropStateStore = BackdropStateObservableFactory().get(backdropStateHolder.get())
        instance.memoBackDropBinder = BackdropController(
            activity,
            checkNotNull(activity.supportFragmentManager),
            backdropStateStore,
            memoFactoryProvider.get(),
            buildSaveBackdropStateUseCase(),
            BackdropDisposables(backdropStateStore, buildSaveBackdropStateUseCase())
        )
        // Builds a new EvdeNoListSubcomponent on each inject and takes its shared menu factory.
        instance.viewModelFactory = EvdeNoListSubcomponent(component).sharedMenuFactoryProvider.get()
        instance.saveBackdropStateUseCase = buildSaveBackdropStateUseCase()
        instance.activityIntentResolver = parent.featureProvider.get()
        instance.actionLogger = AppComponent.actionLogger(parent)
        // Built over the people API and the company network, team id and user status repositories,
        // on the shared executor.
        instance.getShareProfileStateUseCase = PersonRemovalUseCase(
            parent.useCaseExecutor.get(),
            parent.peopleApiBuilder(),
            AppComponent.companyNetworkRepository(parent),
            parent.eightTeamIdRepository(),
            parent.userStatusRepository()
        )
    }
}
