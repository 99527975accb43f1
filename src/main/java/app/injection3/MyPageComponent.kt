/*
 * Builds the object graph behind MyPageFragment and assigns it to the fragment's fields in one
 * inject call. Shared state is created first: the show-all stores, the selected card storage and
 * the card info view state. Each is handed both to something that reads it and to a toggle
 * handler, fetcher or use case that writes it. The profile and page stores are then layered over
 * the live realm and my person id. After them come MyPageActions, the positional MyPageAdapter and
 * the reload and premium use cases. Callbacks target module.fragment and its activity, while
 * results are stored on the instance passed in.
 */
package app.injection3

import app.background.PremiumPromotionJob
import app.background.ProfileSyncUseCase
import app.birthdate2.DisplayStateInteractor
import app.card.MyProfileBirthdayUseCase
import app.cardimage.CardImageLoader
import app.mypage.MyPageActions
import app.mypage.intents.MyPageIntentFactory
import app.myprofile.ProfileIconLoadUseCase
import app.myskill.click.LoadMyGalriLiaUseCase
import app.nordator.DeleteNordaTorUseCase
import app.nordator.LoadEducationalRecordsUseCase
import app.person.data.PersonNameStore
import app.person.store.MyNordaTorItemsStore
import app.person.store.NordaTorStore
import app.person.store.PersonCardsStore
import app.person.store.PostTimelineItemsStore
import app.person.store.TaltaTiaItemsState
import app.personDetail.cards.ActionLogBinder
import app.personDetail.cards.AddressCardBinder
import app.personDetail.cards.CardIdFetcher
import app.personDetail.cards.CardRefreshFetcher
import app.personDetail.cards.CardUnitFetcher
import app.personDetail.cards.ContactCardBinder
import app.personDetail.cards.ContactDetailBinder
import app.personDetail.cards.ContactInfoBinder
import app.personDetail.cards.NordaTorBinder
import app.personDetail.cards.PersonActionBinder
import app.personDetail.cards.PersonCardBinder
import app.personDetail.cards.ProfileCardBinder
import app.personDetail.cards.ResourceCardBinder
import app.personDetail.cards.SkillTagRemover
import app.personDetail.cards.SpacerBinder
import app.personDetail.cards.TagSectionBinder
import app.personDetail.cards.TagStatusBinder
import app.personDetail.cards.TaltaTiaBinder
import app.personDetail.cards.TextBinder
import app.persondetail2.PersonDetailBooleanFlow
import app.persondetail2.PersonDetailToggleHandler
import app.persondetail2.PersonDetailToggleSource
import app.presentation.DepartmentTitleBinder
import app.presentation.ProfileIconBinder
import app.profile3.CurrentJobCardsStore
import app.profile3.MyPageItemsStore
import app.profile3.SharedDateStore
import app.state.CardInfoViewStateStore
import app.state.SaveStateUseCase
import app.ui.cardactions.CardEditDependencies
import app.ui.cardactions.CardItemDependencies
import app.ui.cardactions.ContextHolder
import app.ui.cardactions.MyPageListItemBinder
import app.ui.cardactions.OpenActivityDependencies
import app.ui.cardactions.OpenScreenDependencies
import app.ui.cardactions.UseCaseActionDependencies
import app.ui.cardactions.UserIconDependencies
import cardflow.LocalCardRepository
import career.ui.state.PremiumPromoteTooltipPolicy
import dagger.android.AndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector
import di.ScreenModuleMarker
import domain.schedule.ScheduledEventUseCase
import injection.binders.HomeFragmentHolder
import io.reactivex.rxjava3.core.Observable
import myPage.injection.MyPageFragmentModule
import myPage.injection.ProfileCardDetailCardListCallbacks
import net.dorviria.common.ui.personDetail.PersonContactActions
import net.dorviria.common.ui.personDetail.ProfileCardDetailCardListBinder
import net.dorviria.component.main.ui.main.home.HomeFragment
import net.dorviria.component.myPage.ui.MyPageAdapter
import net.dorviria.component.myPage.ui.MyPageFragment
import net.dorviria.component.myPage.ui.MyPageNordaTorBinder
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import observable.store.BehaviorStore
import option.NoneOption
import option.Option
import person.detail.memo.SelectedCardStore
import person.profile.PersonDetailStore
import person.profile.PersonProfileLoader
import person.profile.PersonProfileStore
import person.profile.PersonStateRepository
import tag.ui.TaggedItemBinder
import tagitems.SkillTagListStore
import timeline.TimelineRepository
import timeline.TimelineStreamFactory
import velbeRel.VelbeRelRefreshTask

/**
 * Fills MyPageFragment, the my page tab: the list adapter with its row binders over
 * MyPageItemsStore (my profile, cards, careers, skills, education and posts), the reload use
 * cases and the premium tooltip stores. The row callbacks go to one MyPageActions; the fragment
 * itself takes the card edit and education record callbacks.
 */
class MyPageComponent(
    @JvmField val component: AppComponent,
    @JvmField val memberModule: ComponentProvider,
    @JvmField val pageModule: AppActivityComponent,
    @JvmField val module: MyPageFragmentModule,
    @JvmField val screenModule: ScreenModuleMarker,
) : AndroidInjector<MyPageFragment> {

    override fun inject(instance: MyPageFragment) {
        val c = component
        val fragment = module.fragment
        // requireActivity throws IllegalStateException if module.fragment is not attached, so
        // inject must run after attachment.
        val activity = fragment.requireActivity()
        val context = c.appContext()
        val executor = c.useCaseDispatcherProvider.get()
        val liveRealm = c.liveRealmProvider.get()
        val imageLoader = c.eightImageLoader()
        val actionLogger = AppComponent.actionLogger(c)
        val intentResolver = c.activityIntentResolverProvider.get()
        val myPersonIdRepository = c.myPersonIdRawValueRepository()
        // My person id is read once here. Every store, timeline and task below is fixed to this id
        // for the life of the graph.
        val myPersonId = PersonId(myPersonIdRepository.getMyPersonId())
        // The Android injector comes from the activity component, so fragments nested in this page
        // are injected through it.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, pageModule.createActivityInjector())

        // The show-all switches and the selected card, each shared by the store that reads it
        // and the use case that sets it.
        val taltaTiaShowAll = BehaviorStore(false)
        val skillTagShowAll = BehaviorStore(false)
        val nordaTorShowAll = BehaviorStore(false)
        // Starts as NoneOption, meaning no card is selected. CardIdFetcher in the card list binder
        // writes the chosen id, and SelectedCardStore reads it.
        val selectedCardStorage = BehaviorStore<Option<CardId>>(NoneOption)
        // MyPageItemsStore reads this state, and SaveStateUseCase in the adapter writes it.
        val cardInfoViewStateStore = CardInfoViewStateStore()
        // This one instance goes both to NordaTorBinder and to the fragment's
        // showAllNordaTorUseCase field. Both therefore flip the same nordaTorShowAll that
        // NordaTorStore reads.
        val showAllNordaTorUseCase = CardRefreshFetcher(executor, PersonDetailToggleHandler(nordaTorShowAll))

        val personRepository = c.personRepositoryProvider.get()
        val cardDao = c.cardDaoProvider.get()
        // One profile store is shared by the selected card store, the person detail store and the
        // skill tag store. Together they keep one view of my profile.
        val personProfileStore = PersonProfileStore(
            liveRealm,
            personRepository,
            PersonStateRepository(liveRealm, personRepository, myPersonId, context, c.getEnvironmentConfiguration()),
            PersonProfileLoader(personRepository, cardDao, myPersonId),
            myPersonId,
        )
        // Combines the raw selected card id with the profile, so the chosen card can be resolved
        // against my cards.
        val selectedCardStore = SelectedCardStore(selectedCardStorage, personProfileStore)
        val meInfoRepository = c.getMeInfoRepository()
        // My own timeline: I never follow myself, so the header shows "my posts".
        val notFollowing = object : PersonDetailToggleSource {
            // Observable.just emits false once and completes, matching value, so the page's follow
            // state never changes.
            override fun observe(): Observable<Boolean> = Observable.just(false)
            override val value: Boolean get() = false
        }
        // Arguments are positional in MyPageItemsStore's constructor order. The post section reads
        // its own timeline, built from createTimeline(myPersonId).
        val itemsStore = MyPageItemsStore(
            c.profileIconCacheFlowSource(),
            meInfoRepository,
            PersonCardsStore(myPersonId, liveRealm),
            PersonDetailStore(personProfileStore, selectedCardStore),
            selectedCardStore,
            cardInfoViewStateStore,
            c.personPremiumStatusRepository(),
            TaltaTiaItemsState(CurrentJobCardsStore(meInfoRepository), PersonDetailBooleanFlow(taltaTiaShowAll)),
            SkillTagListStore(context, c.cardSyncAction6.get(), PersonDetailBooleanFlow(skillTagShowAll), myPersonId, personProfileStore),
            NordaTorStore(MyNordaTorItemsStore(liveRealm), PersonDetailBooleanFlow(nordaTorShowAll)),
            PostTimelineItemsStore(
                TimelineStreamFactory(liveRealm, c.postCommentConverter()).createTimeline(myPersonId),
                notFollowing,
                myPersonId,
                c.postShareHelper(),
            ),
            LocalCardRepository(cardDao),
        )

        // Row actions are routed through module.fragment, with intents built from its activity.
        // Skill tag removal goes through SkillTagRemover on the shared executor.
        val actions = MyPageActions(
            fragment,
            MyPageIntentFactory(activity),
            intentResolver,
            SkillTagRemover(executor, c.peopleApiBuilder(), c.galriLiaRepository()),
            myPersonIdRepository,
        )
        // Because this is a lambda, each call in the adapter below creates a separate
        // PersonContactActions. Six binders each get their own, all for my person id and this
        // activity.
        val contactActions = { PersonContactActions(myPersonId, activity, intentResolver, activity.supportFragmentManager, actionLogger) }
        // The post rows are drawn with the home feed's post binders, over my own timeline.
        val postItemsAdapter = HomeFragmentMembersInjector(c, memberModule, pageModule, HomeFragmentHolder(HomeFragment()))
            .createPostItemsAdapter(activity, posts = TimelineStreamFactory(liveRealm, c.postCommentConverter()).createTimeline(myPersonId))

        // Passed by position, in the order of MyPageAdapter's constructor.
        instance.adapter = MyPageAdapter(
            itemsStore,
            UserIconDependencies(ProfileIconBinder(imageLoader, c.profileIconCacheFlowSource()), actions),
            OpenScreenDependencies(activity, actions),
            CardEditDependencies(actionLogger, fragment),
            ContactDetailBinder(context, contactActions(), actionLogger, TagStatusBinder(context)),
            ProfileCardBinder(context, contactActions(), actionLogger, TagStatusBinder(context)),
            AddressCardBinder(context, contactActions(), actionLogger, TagStatusBinder(context)),
            ContactCardBinder(contactActions(), TagStatusBinder(context), context),
            ResourceCardBinder(context, TagStatusBinder(context)),
            PersonActionBinder(contactActions(), actionLogger),
            TextBinder,
            ActionLogBinder(actions, actionLogger),
            OpenActivityDependencies(activity, actions, fragment, actionLogger),
            UseCaseActionDependencies(SaveStateUseCase(executor, cardInfoViewStateStore), actionLogger),
            ProfileCardDetailCardListBinder(
                context,
                CardImageLoader(context, imageLoader),
                CardIdFetcher(executor, selectedCardStorage),
                contactActions(),
                actionLogger,
                ProfileCardDetailCardListCallbacks(),
            ),
            CardItemDependencies(activity, actionLogger, actions),
            ContextHolder(activity),
            MyPageNordaTorBinder(ContactInfoBinder(context), fragment),
            NordaTorBinder(showAllNordaTorUseCase, context),
            MyPageListItemBinder(activity, actions, fragment, actionLogger),
            PersonCardBinder(context, imageLoader, actions, DepartmentTitleBinder),
            TaltaTiaBinder(CardUnitFetcher(executor, PersonDetailToggleHandler(taltaTiaShowAll)), context),
            TagSectionBinder(context, actions, actionLogger),
            TaggedItemBinder(context, imageLoader, actions, actionLogger),
            SpacerBinder(context),
            postItemsAdapter,
            actions,
            activity,
        )
        // The fragment gets the same executor that the use cases built here run on.
        instance.useCaseDispatcher = executor
        // Reloading my profile runs ProfileSyncUseCase through MyProfileBirthdayUseCase on the
        // shared executor. The sync writes through the live realm and the display card conditions
        // store.
        instance.reloadMyProfileUseCase = MyProfileBirthdayUseCase(
            executor,
            ProfileSyncUseCase(liveRealm, c.displayCardConditionsStoreProvider.get(), c.profileApi()),
        )
        // This use case takes its dispatcher from c.createDispatcher() rather than the executor
        // above, and its loader from imageLoaderProvider.
        instance.reloadMyProfileIconUseCase = ProfileIconLoadUseCase(c.apiProvider.get(), c.createDispatcher(), c.imageLoaderProvider.get())
        // The tooltip's shown-at date is read by the policy and written by the record use case.
        val tooltipDisplayedAt = SharedDateStore(c.appPreferences())
        // The policy also reads my premium status, the same repository the items store and
        // premiumStatusStore use.
        instance.premiumPromoteTooltipDisplayStore = PremiumPromoteTooltipPolicy(c.personPremiumStatusRepository(), tooltipDisplayedAt)
        // Loads my skills by the id that myPersonIdRepository returns when the load runs, through
        // the people API and the skill repository.
        instance.loadMyGalriLiaUseCase = LoadMyGalriLiaUseCase(executor, c.peopleApiBuilder(), myPersonIdRepository, c.galriLiaRepository())
        // The refresh is bound to myPersonId and writes through a TimelineRepository over the same
        // live realm that the page's timelines read.
        instance.reloadVelbeRelUseCase = VelbeRelRefreshTask(
            myPersonId,
            executor,
            AppComponent.provideFollowApi(c),
            TimelineRepository(liveRealm),
            c.countryDependentSettingsProvider.get(),
        )
        instance.showAllNordaTorUseCase = showAllNordaTorUseCase
        // The delete use case is given its own LoadEducationalRecordsUseCase, built on the same
        // profile API builder, live realm and executor.
        instance.deleteNordaTorUseCase = DeleteNordaTorUseCase(
            executor,
            c.profileApiBuilder(),
            LoadEducationalRecordsUseCase(liveRealm, c.profileApiBuilder(), executor),
        )
        // A new PremiumPromotionJob over the component's premium promotion repository and store,
        // running on the shared executor.
        instance.reloadPremiumPromotionUseCase = PremiumPromotionJob(
            executor,
            AppComponent.premiumPromotionRepository(c),
            AppComponent.premiumPromotionStore(c),
        )
        instance.premiumStatusStore = c.personPremiumStatusRepository()
        // Reads my name for myPersonId from the person repository and the live realm.
        instance.personNameStore = PersonNameStore(personRepository, liveRealm, myPersonId)
        instance.actionLogger = actionLogger
        instance.activityIntentResolver = intentResolver
        // This writes into the same SharedDateStore instance the tooltip policy reads, so a new
        // store here would split the two.
        instance.recordPremiumPromoteTooltipDisplayedTimeUseCase = ScheduledEventUseCase(executor, tooltipDisplayedAt)
        // The birthdate registration dialog's display state is read and written through the
        // repository that the component's provider returns.
        instance.birthdateRegisterDialogStateStore = DisplayStateInteractor(c.birthdateRegisterDialogStateRepositoryProvider.get())
        instance.airshipUtil = c.appStartupHooksProvider.get()
    }
}
