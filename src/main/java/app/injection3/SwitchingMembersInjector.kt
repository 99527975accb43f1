/*
 * Injects one of two target types, chosen by the id given at construction. Id 0 treats the
 * instance as a BackgroundSyncWorker and gives it a SyncComponent assembled from AppComponent
 * providers and freshly built loaders, repositories and use cases. Any other id treats it as a
 * ScoutMessageSettingFragment and sets its Android injector, dispatcher, scout state source and
 * option-update use case. Nothing is cached between calls, so each inject builds a new graph,
 * apart from whatever the component's providers themselves return again.
 */
package app.injection3

import app.socialaccount.SocialAccountRepository
import app.socialaccount.usecase.GetMyEightAccountUseCase
import app.devicecode.ThemeRequester
import app.background.FriendCardLoader
import contractstatus.ContactStatusFetcher
import dagger.android.AndroidInjector
import app.util4.PackageIntentFactory
import app.memo2.PersonMemosLoader
import app.memo2.PersonResultsLoader
import app.person.data.MemoDataStores
import net.dorviria.common.component.worker.BackgroundSyncWorker
import net.dorviria.common.domain.usecase.premium.PostContractGoogleContractsUseCase
import net.dorviria.component.myPage.ui.settings.scoutMessage.ScoutMessageSettingFragment
import people.network.coroutine.PeopleNetworkRepository
import peoplesync.PeopleSyncUseCase
import app.usecase.LoadExchangeDateUseCase
import app.usecase.LoadMyTagUseCase
import premium.prefs.PremiumPreferences
import premiumusecase.LoadPremiumStatusUseCase
import premiumusecase.PremiumContractChecker
import app.cardimage.CardImageUrlLoader
import app.scout.ReceiveScoutStateSource
import app.company6.ScoutMessageStore
import app.profile.ScoutMessageStateUpdater
import app.cardimage.CountryAddressFormat
import app.cleanup.SyncComponent
import tagnetwork.TagsNetworkRepositoryImpl
import tagusecase.LoadTagsUseCase
import tagusecase.SyncTagsUseCase

/**
 * The switchingId fixes the expected instance type for the life of this injector. A mismatched
 * instance throws ClassCastException at the cast in inject.
 */
class SwitchingMembersInjector(
    @JvmField val appComponent: AppComponent,
    @JvmField val switchingId: Int,
) : AndroidInjector<Any> {

    override fun inject(instance: Any) {
        // Only 0 is matched explicitly; 1, -1 or any other value falls into the else branch.
        when (switchingId) {
            0 -> {
                // backgroundSync is the only member this branch assigns, and it is set at the end,
                // after every dependency has been built.
                val backgroundSyncWorker = instance as BackgroundSyncWorker
                val appComponent = this.appComponent
                val appContext = appComponent.getAppContext()
                val personDeleter = appComponent.personDeleterProvider.get()
                val personRepository = appComponent.personRepositoryProvider.get()
                val cardDao = appComponent.cardDaoProvider.get()
                val memoRepository = appComponent.memoRepositoryProvider.get()
                val databaseOpener = appComponent.databaseOpenerProvider.get()
                val appImageLoader = appComponent.imageLoader()
                val requestQueue = appComponent.requestQueueProvider.get()
                // Built from new provider calls rather than the locals declared above. If a
                // provider is unscoped, this loader holds different instances from those passed to
                // SyncComponent.
                val personResultsLoader = PersonResultsLoader(appComponent.useCaseDispatcherProvider.get(), appComponent.peopleApiBuilder(), appComponent.databaseOpenerProvider.get(), appComponent.cardDaoProvider.get(), appComponent.personRepositoryProvider.get(), appComponent.memoRepositoryProvider.get(), appComponent.labellingDaoProvider.get(), appComponent.imageMemoRepositoryProvider.get(), appComponent.personPhotoRepository())
                val packageIntentFactory = PackageIntentFactory(appComponent.getAppContext())
                val actionLogger = AppComponent.actionLogger(appComponent)
                val syncStatusChecker = appComponent.syncStatusChecker()
                val countryDependentSettings = appComponent.countryDependentSettingsProvider.get()
                val cardImageUrlLoader = CardImageUrlLoader(appComponent.imageLoader())
                val imageLoader = appComponent.imageLoader()
                val themeRequester = ThemeRequester()
                val loadCompanyUseCase = appComponent.loadCompanyUseCase()
                val loadMyCardUseCase = AppComponent.createLoadMyCardsUseCase(appComponent)
                val friendCardsLoader = FriendCardLoader(appComponent.useCaseDispatcherProvider.get(), appComponent.peopleApiBuilder(), appComponent.friendCardStore())
                val personPhotoRepository = appComponent.personPhotoRepository()
                val personCardsLoader = appComponent.personCardsLoader()
                val selfPersonChecker = appComponent.selfPersonChecker()
                // MemoDataStores bundles the database opener, memo repository and image memo
                // repository for the memos loader.
                val personMemosLoader = PersonMemosLoader(appComponent.useCaseDispatcherProvider.get(), appComponent.peopleApiBuilder(), MemoDataStores(appComponent.databaseOpenerProvider.get(), appComponent.memoRepositoryProvider.get(), appComponent.imageMemoRepositoryProvider.get()))
                // Each people-network use case gets its own PeopleNetworkRepository built from
                // peopleApiBuilder(). Four are created in this branch, counting the one used for
                // premium status below.
                val loadExchangeDateUseCase = LoadExchangeDateUseCase(PeopleNetworkRepository(appComponent.peopleApiBuilder()), appComponent.exchangeDatePersistenceProvider.get())
                val loadMyTagUseCase = LoadMyTagUseCase(PeopleNetworkRepository(appComponent.peopleApiBuilder()), AppComponent.myTagRepository(appComponent))
                val peopleSyncUseCase = PeopleSyncUseCase(PeopleNetworkRepository(appComponent.peopleApiBuilder()))
                // This data source is used only by LoadTagsUseCase; SyncTagsUseCase below
                // constructs a second TagsNetworkRepositoryImpl.
                val tagsNetworkDataSource = TagsNetworkRepositoryImpl(appComponent.tagApiBuilder())
                val loadTagsUseCase = LoadTagsUseCase(tagsNetworkDataSource, AppComponent.myTagRepository(appComponent))
                val syncTagsUseCase = SyncTagsUseCase(TagsNetworkRepositoryImpl(appComponent.tagApiBuilder()), AppComponent.myTagRepository(appComponent))
                val getMyAccountUseCase = GetMyEightAccountUseCase(SocialAccountRepository(appComponent.accountApiBuilder()))
                val personIdRawValueRepository = appComponent.myPersonIdRawValueRepository()
                val peopleNetworkRepository = PeopleNetworkRepository(appComponent.peopleApiBuilder())
                val premiumPreferences = PremiumPreferences(appComponent.getAppContext())
                val contactStatusFetcher = ContactStatusFetcher(appComponent.contractApiBuilder())
                val exchangeDatePersistence = appComponent.exchangeDatePersistenceProvider.get()
                // Premium status is built in two steps. The checker combines premium preferences,
                // the contract status fetcher, exchange-date persistence and a person-id
                // repository. LoadPremiumStatusUseCase then wraps it with a separately fetched
                // person-id repository, the people network repository from above and a second
                // exchange-date persistence fetch.
                val premiumContractChecker = PremiumContractChecker(premiumPreferences, contactStatusFetcher, exchangeDatePersistence, appComponent.myPersonIdRawValueRepository())
                val exchangeDatePersistence2 = appComponent.exchangeDatePersistenceProvider.get()
                val loadPremiumStatusUseCase = LoadPremiumStatusUseCase(personIdRawValueRepository, peopleNetworkRepository, premiumContractChecker, exchangeDatePersistence2)
                // Uses the contract API builder, the local contract store, account preferences and
                // an address format derived from the country-dependent settings.
                val postContractGoogleContractsUseCase = PostContractGoogleContractsUseCase(appComponent.useCaseDispatcherProvider.get(), appComponent.contractApiBuilder(), AppComponent.contractLocalStore(appComponent), AppComponent.accountPreferences(appComponent), CountryAddressFormat(appComponent.countryDependentSettingsProvider.get()), appComponent.getAppContext())
                // Arguments are positional. Swapping two of the same type would still compile but
                // hand SyncComponent the wrong collaborator, so the order must follow its
                // constructor.
                backgroundSyncWorker.backgroundSync = SyncComponent(appContext, personDeleter, personRepository, cardDao, memoRepository, databaseOpener, appImageLoader, requestQueue, personResultsLoader, packageIntentFactory, actionLogger, syncStatusChecker, countryDependentSettings, cardImageUrlLoader, themeRequester, loadCompanyUseCase, loadMyCardUseCase, friendCardsLoader, personPhotoRepository, personCardsLoader, selfPersonChecker, personMemosLoader, loadExchangeDateUseCase, loadMyTagUseCase, peopleSyncUseCase, loadTagsUseCase, syncTagsUseCase, getMyAccountUseCase, loadPremiumStatusUseCase, postContractGoogleContractsUseCase)
                return
            }
            else -> {
                // Reached for every id other than 0, so the instance must be a
                // ScoutMessageSettingFragment.
                val scoutMessageSettingFragment = instance as ScoutMessageSettingFragment
                val appComponent = this.appComponent
                // Uses the fragment variant of the members injector, still fed by the component's
                // dispatching injector.
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(scoutMessageSettingFragment, appComponent.createDispatchingActivityInjector())
                scoutMessageSettingFragment.useCaseDispatcher = appComponent.useCaseDispatcherProvider.get()
                scoutMessageSettingFragment.receiveScoutMessageStateStore = ReceiveScoutStateSource(appComponent.appPreferences())
                // The use case gets its own ScoutMessageStore. The state source on the line
                // above is a separate object, although both read appPreferences().
                scoutMessageSettingFragment.putScoutMessageOptionUseCase = ScoutMessageStateUpdater(appComponent.useCaseDispatcherProvider.get(), appComponent.userApiBuilder(), ScoutMessageStore(appComponent.appPreferences()))
                return
            }
        }
    }
}
