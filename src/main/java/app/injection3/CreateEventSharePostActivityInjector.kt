/*
 * Wires the screen that composes a post sharing an on-air event, including mentions. Fourteen
 * bindings are cached per injector by wrapping a SwitchingProvider in DoubleCheck, and several of
 * them share instances. One candidate list store feeds the state machine's callback, the clearer
 * and MentionComponents. One MentionCandidatesActions backs the adapter, view model, loader and
 * message source, and one OnAirEventStore serves as both OnAirEventIdSource and the onair
 * EventIdUpdater. inject attaches the dispatching injector first, then builds the mention setup,
 * view model, binders and use cases, most of which draw on these cached providers.
 */
package app.injection3

import app.api.ApiBuilder
import app.api.EventSharePostApi
import app.background.PostLoader
import app.createpost.OnAirEventStore
import onair.domain.OnAirEventIdSource as EventIdUpdater
import app.feed.createpost.CreatePostViewModel
import app.feed.createpost.OnAirEventIdSource
import app.feed.post2.EventPreviewBinderAdapter
import app.mention.MentionCandidateInitializer
import app.mention.MentionCandidatesClearer
import app.mention.MentionComponents
import app.mention.MentionEditTextInitializer
import mention.MentionPersonRepository
import app.mention.suggest.MentionRenderer
import app.mention2.DelegatingMentionEditor
import app.mention2.MentionCandidatesClearable
import app.mention2.MentionSpanStyler
import app.mention2.MentionStateMachine
import app.onair.eventdetail.EventDetailViewBinder
import app.onair.eventshare.EventDetailLoader
import app.onair.eventshare.EventSharePostUseCase
import app.onair.eventshare.MentionableMessageSharePostSource
import app.onair.eventshare.OnAirSharePostSource
import app.onair.eventshare.PostWithMentionsUseCase
import observable.store.BehaviorStore
import app.presentation.ProfileIconBinder
import app.usericon.UserIconHolder
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase
import net.dorviria.common.ui.mention.MentionCandidatesActions
import net.dorviria.common.ui.mention.MentionCandidatesAdapter
import net.dorviria.common.ui.onair.HiddenParticipantBinder
import net.dorviria.common.ui.onair.PublicParticipantBinder
import net.dorviria.component.createPost.ui.eventSharePost.CreateEventSharePostActivity
import net.dorviria.domain.mention.MentionCandidate
import net.dorviria.domain.mention.MentionStorageHolder
import event.share.CandidatesCallback
import event.share.EventsStub
import event.share.OnAirEventSelectionListener
import event.share.SharePostStub
import onair.ui.EventRepositoryHolder
import option.NoneOption

/**
 * The two stub modules are stored but not read anywhere in the code shown here; every binding
 * comes from component or from the providers below.
 */
class CreateEventSharePostActivityInjector(
    val component: AppComponent,
    val mentionDataModule: EventsStub,
    val mentionUiModule: SharePostStub
) : dagger.android.AndroidInjector<CreateEventSharePostActivity> {

    /**
     * Index 0. The order of field declarations does not matter even though the providers refer to
     * each other, because SwitchingProvider reads other fields only inside get, which runs after
     * the injector is fully constructed.
     */
    val mentionCandidatesStorageProvider: dagger.internal.Provider<BehaviorStore<List<MentionCandidate>>> =
        dagger.internal.DoubleCheck.provider<BehaviorStore<List<MentionCandidate>>>(SwitchingProvider<BehaviorStore<List<MentionCandidate>>>(component, this, 0))
    /**
     * Index 2: the component's mention storage, cached here so the state machine and the storage
     * holder receive the same object.
     */
    val mentionStorageProvider: dagger.internal.Provider<MentionPersonRepository> =
        dagger.internal.DoubleCheck.provider<MentionPersonRepository>(SwitchingProvider<MentionPersonRepository>(component, this, 2))
    /**
     * Index 1: the state machine is built on top of the storage from index 2 and the candidate
     * store from index 0.
     */
    val mentionPresenterProvider: dagger.internal.Provider<MentionStateMachine> =
        dagger.internal.DoubleCheck.provider<MentionStateMachine>(SwitchingProvider<MentionStateMachine>(component, this, 1))
    /**
     * Index 3: the central mention actions object. The adapter, view model, loader and message
     * source all receive this one instance.
     */
    val mentionCandidatesActionsProvider: dagger.internal.Provider<MentionCandidatesActions> =
        dagger.internal.DoubleCheck.provider<MentionCandidatesActions>(SwitchingProvider<MentionCandidatesActions>(component, this, 3))
    /**
     * Index 8: the adapter wraps the cached actions from index 3.
     */
    val mentionCandidatesAdapterProvider: dagger.internal.Provider<MentionCandidatesAdapter> =
        dagger.internal.DoubleCheck.provider<MentionCandidatesAdapter>(SwitchingProvider<MentionCandidatesAdapter>(component, this, 8))
    /**
     * Index 5: a single editor proxy, shared by MentionComponents and the actions.
     */
    val mentionProxyProvider: dagger.internal.Provider<DelegatingMentionEditor> =
        dagger.internal.DoubleCheck.provider<DelegatingMentionEditor>(SwitchingProvider<DelegatingMentionEditor>(component, this, 5))
    /**
     * Index 4: despite the type MentionRenderer, the instance is a MentionSpanStyler built from
     * the app context.
     */
    val mentionRepositoryProvider: dagger.internal.Provider<MentionRenderer> =
        dagger.internal.DoubleCheck.provider<MentionRenderer>(SwitchingProvider<MentionRenderer>(component, this, 4))
    /**
     * Index 6: a clearer over the same candidate store as index 0.
     */
    val mentionFilterProvider: dagger.internal.Provider<MentionCandidatesClearable> =
        dagger.internal.DoubleCheck.provider<MentionCandidatesClearable>(SwitchingProvider<MentionCandidatesClearable>(component, this, 6))
    /**
     * Index 7: a holder around the storage from index 2.
     */
    val mentionCandidateUseCaseProvider: dagger.internal.Provider<MentionStorageHolder> =
        dagger.internal.DoubleCheck.provider<MentionStorageHolder>(SwitchingProvider<MentionStorageHolder>(component, this, 7))

    /**
     * Index 9: the view model, built once per injector from the cached actions and the event id
     * source.
     */
    val createEventSharePostItemStoreProvider: dagger.internal.Provider<CreatePostViewModel> =
        dagger.internal.DoubleCheck.provider<CreatePostViewModel>(SwitchingProvider<CreatePostViewModel>(component, this, 9))
    /**
     * Index 10: not a separate object, but the OnAirEventStore from index 11.
     */
    val eventActionsProvider: dagger.internal.Provider<OnAirEventIdSource> =
        dagger.internal.DoubleCheck.provider<OnAirEventIdSource>(SwitchingProvider<OnAirEventIdSource>(component, this, 10))
    /**
     * Index 11: the single event store behind indices 10 and 13.
     */
    val eventStorageProvider: dagger.internal.Provider<OnAirEventStore> =
        dagger.internal.DoubleCheck.provider<OnAirEventStore>(SwitchingProvider<OnAirEventStore>(component, this, 11))
    /**
     * Index 12: despite its name, this field provides the OnAirEventSelectionListener passed as
     * the event detail actions.
     */
    val mentionInitializerProvider: dagger.internal.Provider<EventDetailViewBinder.EventDetailActions> =
        dagger.internal.DoubleCheck.provider<EventDetailViewBinder.EventDetailActions>(SwitchingProvider<EventDetailViewBinder.EventDetailActions>(component, this, 12))
    /**
     * Index 13: again the OnAirEventStore from index 11, viewed as the onair EventIdUpdater.
     */
    val eventIdStoreProvider: dagger.internal.Provider<EventIdUpdater> =
        dagger.internal.DoubleCheck.provider<EventIdUpdater>(SwitchingProvider<EventIdUpdater>(component, this, 13))

    /**
     * Every provider get here after the first returns the cached instance, so the fields set below
     * share state through the mention and event stores.
     */
    public override fun inject(instance: CreateEventSharePostActivity) {
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.createDispatchingActivityInjector())
        // MentionComponents receives the same cached store, state machine, actions, adapter and
        // editor proxy that the actions and adapter are built from, so every mention part of the
        // screen works on one shared set.
        instance.mentionInitializer =
            MentionComponents(
                mentionCandidateInitializer =  MentionCandidateInitializer(component.getAppContext()),
                mentionableEditTextInitializer =  MentionEditTextInitializer(),
                mentionCandidatesStore =  dagger.internal.Preconditions.checkNotNull(mentionCandidatesStorageProvider.get()),
                mentionStateMachine =  mentionPresenterProvider.get(),
                mentionCandidatesActions =  mentionCandidatesActionsProvider.get(),
                mentionCandidatesAdapter =  mentionCandidatesAdapterProvider.get(),
                mentionEditViewProxy =  mentionProxyProvider.get()
            )
        // This cached view model is the same instance that received the actions and the event id
        // source during its first get.
        instance.createEventSharePostItemStore = createEventSharePostItemStoreProvider.get()
        // A fresh binder is made on each inject; the event binder below creates its own separate
        // one.
        instance.userIconImageBinder =
            ProfileIconBinder(
                eightImageLoader = component.imageLoader(),
                myProfileIconStore = component.profileIconHolder()
            )
        // Participant icons use a ProfileIconBinder of their own, and the actions argument is the
        // cached OnAirEventSelectionListener from index 12.
        instance.eventPartsBinder =
            EventPreviewBinderAdapter(
                EventDetailViewBinder(
                    publicParticipantBinder =  PublicParticipantBinder(
                        participantIconBinder =  UserIconHolder(
                            userIconImageBinder =  ProfileIconBinder(
                                eightImageLoader = component.imageLoader(),
                                myProfileIconStore = component.profileIconHolder()
                            )
                        )
                    ),
                    hiddenParticipantBinder =  HiddenParticipantBinder(component.getAppContext()),
                    context =  component.getAppContext(),
                    actions =  mentionInitializerProvider.get(),
                    actionLogger =  AppComponent.actionLogger(component),
                    rxImageLoader =  app.image4.ImageLoaderContext(component.getAppContext())
                )
            )
        // The loader reads mentionable messages through the cached actions and updates the event
        // id through its own OnAirSharePostSource, which writes to the cached event store from
        // index 13.
        instance.loadEventSharePostUseCase =
            EventDetailLoader(
                dispatcher = component.useCaseExecutorProvider.get(),
                searchablePersonStorage = component.mentionStorage(),
                mentionableMessageRepository = dagger.internal.Preconditions.checkNotNull(mentionCandidatesActionsProvider.get()),
                updateCreateEventSharePostItemEventIdUseCase = OnAirSharePostSource(
                    dispatcher = component.useCaseExecutorProvider.get(),
                    createEventSharePostItemEventIdRepository =  eventIdStoreProvider.get()
                ),
                postsUseCase = PostLoader(
                    apiProvider = component.postsApiProvider(),
                    realmManager =  component.liveRealmProvider.get()
                ),
                realmManager =  component.liveRealmProvider.get(),
                eventRepository =  component.eventRealmRepository(),
                loadEventDetailUseCase = LoadEventDetailUseCase(
                    dispatcher = component.useCaseExecutorProvider.get(),
                    apiProvider =  AppComponent.eventsApiProvider(component),
                    eventRepository =  component.eventRealmRepository()
                )
            )
        // The send use case gets a newly built ApiBuilder for EventSharePostApi, made from the
        // component's client builder and default error handler, plus its own
        // PostWithMentionsUseCase.
        instance.sendEventSharePostUseCase =
            EventSharePostUseCase(
                dispatcher = component.useCaseExecutorProvider.get(),
                apiProvider =  ApiBuilder(
                    builder = component.createApiClientBuilder(),
                    cls = EventSharePostApi::class.java,
                    defaultErrorHandler = component.errorHandlerProvider.get()
                ),
                feedRepository =  component.feedPostSorter(),
                updatePostUseCase =  PostWithMentionsUseCase(
                    dispatcher =  component.useCaseExecutorProvider.get(),
                    apiProvider =  component.postsApiProvider(),
                    realmManager =  component.liveRealmProvider.get()
                )
            )
        // Taken from the same component accessor that the event detail binder uses.
        instance.actionLogger = AppComponent.actionLogger(component)
        // Wraps the same cached actions as the loader and view model, so message updates act on
        // one shared object.
        instance.updateMentionableMessageUseCase =
            MentionableMessageSharePostSource(
                mentionableMessageRepository = dagger.internal.Preconditions.checkNotNull(mentionCandidatesActionsProvider.get()),
                dispatcher = component.useCaseExecutorProvider.get()
            )
        // A second OnAirSharePostSource, separate from the one inside the loader, but backed by
        // the same cached event store.
        instance.updateCreateEventSharePostItemEventIdUseCase =
            OnAirSharePostSource(
                dispatcher = component.useCaseExecutorProvider.get(),
                createEventSharePostItemEventIdRepository =  eventIdStoreProvider.get()
            )
    }

    // Builds the scoped binding selected by index.
    class SwitchingProvider<T : Any>(
        val component: AppComponent,
        val injector: CreateEventSharePostActivityInjector,
        val index: Int
    ) : dagger.internal.Provider<T> {
        /**
         * The casts to T are unchecked; each index must match the type of the field that created
         * it, and any unlisted index throws AssertionError.
         */
        public override fun get(): T {
            return when (index) {
                // The store starts with an empty list, so observers see no candidates until a new
                // list is set.
                0 -> BehaviorStore<List<MentionCandidate>>(emptyList()) as T
                // Reading both providers here pins the state machine to the same cached storage
                // and candidate store used everywhere else.
                1 -> {
                    val storage = injector.mentionStorageProvider.get()
                    val candidatesStorage = injector.mentionCandidatesStorageProvider.get()
                    dagger.internal.Preconditions.checkNotNull(candidatesStorage)
                    val presenter = MentionStateMachine(storage)
                    // The candidate store is viewed as BehaviorStore<List<Any?>> only for this
                    // callback. It is the same object, so whatever the callback does affects the
                    // store shared with MentionComponents and the clearer.
                    presenter.candidatesCallback = CandidatesCallback(candidatesStorage as BehaviorStore<List<Any?>>)
                    presenter as T
                }
                // Comes straight from the component, with no wrapping.
                2 -> component.mentionStorage() as T
                // Getting the actions forces the renderer, editor proxy, clearer, storage holder
                // and state machine to be built if they have not been already.
                3 -> MentionCandidatesActions(
                    injector.mentionRepositoryProvider.get(),
                    dagger.internal.Preconditions.checkNotNull(injector.mentionProxyProvider.get()),
                    injector.mentionFilterProvider.get(),
                    injector.mentionCandidateUseCaseProvider.get(),
                    injector.mentionPresenterProvider.get()
                ) as T
                4 -> MentionSpanStyler(component.getAppContext()) as T
                5 -> DelegatingMentionEditor() as T
                // The clearer receives the cached candidate store after a null check, so it clears
                // the list that MentionComponents observes.
                6 -> {
                    val candidatesStorage = injector.mentionCandidatesStorageProvider.get()
                    dagger.internal.Preconditions.checkNotNull(candidatesStorage)
                    MentionCandidatesClearer(candidatesStorage) as T
                }
                // Shares the storage from index 2 with the state machine.
                7 -> MentionStorageHolder(injector.mentionStorageProvider.get()) as T
                // Building the adapter also builds the actions from index 3 if they are not cached
                // yet.
                8 -> MentionCandidatesAdapter(dagger.internal.Preconditions.checkNotNull(injector.mentionCandidatesActionsProvider.get())) as T
                // Event previews come from a new EventRepositoryHolder over the component's event
                // repository. The linked person count store is null-checked before use.
                9 -> CreatePostViewModel(
                    context = component.getAppContext(),
                    originalMyProfile = component.myProfileProvider.get(),
                    myProfileIconStore = component.profileIconHolder(),
                    eventPreviewItemStoreFactory = EventRepositoryHolder(injector.component.eventRealmRepository()),
                    mentionableMessageStore = dagger.internal.Preconditions.checkNotNull(injector.mentionCandidatesActionsProvider.get()),
                    linkedPersonCountStore = dagger.internal.Preconditions.checkNotNull(component.personCountStoreProvider.get()),
                    createEventSharePostItemEventIdStore = injector.eventActionsProvider.get()
                ) as T
                // Indices 10 and 13 both return the cached store from index 11, so the view model
                // and the OnAirSharePostSource instances work on one event store.
                10 -> {
                    val eventStore = injector.eventStorageProvider.get()
                    dagger.internal.Preconditions.checkNotNull(eventStore)
                    eventStore as T
                }
                // Wraps a BehaviorStore whose initial value is NoneOption.NONE.
                11 -> OnAirEventStore(BehaviorStore(NoneOption.NONE)) as T
                // Built with no arguments and cached, so the event binder gets one instance per
                // injector.
                12 -> OnAirEventSelectionListener() as T
                // Same instance as index 10, only viewed through another type.
                13 -> {
                    val eventStore = injector.eventStorageProvider.get()
                    dagger.internal.Preconditions.checkNotNull(eventStore)
                    eventStore as T
                }
                else -> throw AssertionError(index)
            }
        }
    }
}
