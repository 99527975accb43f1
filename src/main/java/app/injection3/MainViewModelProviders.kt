/*
 * Builds MainViewModel and CaldaTiaViewModel by calling their constructors directly, with every
 * argument drawn from an AppComponent. Each call builds a new graph of use cases, repositories and
 * stores. Objects returned by the component's providers and accessors are whatever those return.
 * Arguments are passed by position, so any change to a view model's constructor must be mirrored
 * here in the same order.
 */
package app.injection3

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.api.ApiBuilder
import app.background.PremiumPromotionJob
import app.cardscan.photo.PromotionStatusMapper
import app.cardscan.photo.ScannedPhotoList
import app.gardatec.GardaTecStatusLoader
import app.image3.GetImageUseCase
import app.ixvotro.WelrerioVirtualCytaTiaStateHolder
import app.mainroot.InAppUpdateManager
import app.mycard2.MyPrimaryCardStore
import app.myprofile.ProfileIconLoadUseCase
import app.photo.PhotoDataList
import app.premium.billing.PremiumItemsHolder
import app.realmcache.CareerDateRepository
import app.startup.AdvertisingIdUpdateTask
import app.startup.PostSmartDeviceUseCase
import app.storereview.SaveStoreReviewPromptDisplayedDateUseCase
import app.storereview.cardcount.MonthlyFenbeRaCountStore
import app.tutorial.CompleteEightTutorialUseCase
import app.tutorial2.TutorialPreferences
import app.usecase.event.EntryEventUseCase
import app.usecase.event.LoadScheduledEventUseCase
import app.util4.StabilityMarker
import appupdate.ShouldUpdateDependencies
import auth.MyVirtualCardNetworkRepositoryImpl
import caldatia.CaldaTiaSequenceVersionResolveUseCase
import caldatia.CaldaTiaUseCase
import caldatia.GetMyVirtualCardUseCase
import caldatia.IssueTokenUseCase
import caldatia.TouchDetectionStarter
import caldatia.TouchDetectionStopper
import callbacks.SharedPreferencesHolder
import cardflow.LocalCardRepository
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import eventnetwork.EventEntryNetworkRepositoryImpl
import eventnetwork.ScheduledEventNetworkRepositoryImpl
import hometab.HomeTabChangeUseCase
import net.dorviria.common.domain.usecase.premium.PostContractGoogleContractsUseCase
import net.dorviria.common.domain.usecase.premium.PurchaseSyncUseCase
import net.dorviria.component.cytatia.CaldaTiaViewModel
import net.dorviria.component.main.ui.main.root.AppReviewDialogSubViewModel
import net.dorviria.component.main.ui.main.root.EventEntrySubViewModel
import net.dorviria.component.main.ui.main.root.MainStateMachine
import net.dorviria.component.main.ui.main.root.MainViewModel
import net.dorviria.component.main.ui.main.root.OnBoardingActionsStateHolder
import net.dorviria.usecase.smartexchange.CaldaTiaSequenceV1UseCase
import net.dorviria.usecase.smartexchange.TouchErrorMonitoringUseCase
import networkrepository.GetImageNetworkRepository
import okhttp3.OkHttpClient
import premium.recommendation.PremiumRecommendationRepository
import touch.BluetoothStateDependencies
import touch.TouchDetectionDependencies
import tutorial.ShowPremiumRecommendationIfNeedUseCase

/**
 * The main screen's Hilt view models (AppViewModelComponent.getHiltViewModelMap), each built from
 * its constructor with the members of the app component.
 */
internal object MainViewModelProviders {

    @JvmStatic
    fun mainViewModel(c: AppComponent, handle: SavedStateHandle): MainViewModel {
        // This single dispatcher is given to every use case in this graph that takes one,
        // including those built later inside the factories.
        val executor = c.useCaseDispatcherProvider.get()
        val context = c.getAppContext()
        val prefs = c.appPreferences()
        // One TutorialPreferences instance, captured by the onboarding factory, is shared by each
        // OnBoardingActionsStateHolder it creates and by that holder's
        // CompleteEightTutorialUseCase.
        val tutorialPreferences = TutorialPreferences(SharedPreferencesHolder(prefs))
        // dialogStateHolderProvider.get() is called twice. PremiumRecommendationRepository(prefs)
        // is built in three places over the same preferences. Whether those arguments are one
        // object depends on the provider, and on the repository for the second case.
        return MainViewModel(
            MainStateMachine(),
            WelrerioVirtualCytaTiaStateHolder(c.virtualCytaTiaRepositoryProvider.get()),
            c.userStatusFlagsProvider.get(),
            c.elvaRenStatusStorageProvider.get(),
            c.unreadMessageRepositoryProvider.get(),
            c.dialogStateHolderProvider.get(),
            c.jobDescriptionSuggestStoreProvider.get(),
            c.profileIconCacheFlowSource(),
            c.homeBadgeFlagStoreProvider.get(),
            ScannedPhotoList(c.personPremiumStatusRepository(), PromotionStatusMapper, PhotoDataList.createFriendList(c.photoDataStoreProvider.get())),
            GardaTecStatusLoader(executor, AppComponent.gardaTecRepository(c)),
            ProfileIconLoadUseCase(executor, c.eightImageLoader(), c.myProfileIconCacheRepositoryProvider.get()),
            PremiumPromotionJob(executor, AppComponent.premiumPromotionRepository(c), AppComponent.premiumPromotionStore(c)),
            AdvertisingIdUpdateTask(executor, context, prefs, c.meApiBuilder()),
            PurchaseSyncUseCase(
                executor, context,
                PostContractGoogleContractsUseCase(executor, c.contractRepository(), AppComponent.purchaseRepository(c), AppComponent.premiumStatusRepository(c), c.premiumItems(), context),
                c.actionLogger(), PremiumItemsHolder(c.premiumItems()), c.userStatusRepository()
            ),
            PostSmartDeviceUseCase(executor, context, c.notificationStateLocalRepositoryProvider.get()),
            AppComponent.unreadBadgeCountUseCaseOf(c),
            c.dialogStateHolderProvider.get(),
            HomeTabChangeUseCase(c.homeTabChangeRepository.get()),
            welrerio.exchange.ExchangeStopUseCase(executor, c.virtualCytaTiaRepositoryProvider.get()),
            handle,
            ShouldUpdateDependencies(c.userStatusRepository(), context),
            InAppUpdateManager(AppUpdateManagerFactory.create(context)),
            object : EventEntrySubViewModel.Factory {
                // Each create call builds its own ApiBuilder for EventEntryApi and a fresh
                // OkHttpClient for image downloads, separate from the component's API client.
                override fun create(viewModelScope: kotlinx.coroutines.CoroutineScope, savedStateHandle: SavedStateHandle) = EventEntrySubViewModel(
                    viewModelScope, savedStateHandle,
                    EntryEventUseCase(EventEntryNetworkRepositoryImpl(ApiBuilder(c.createApiClientBuilder(), app.api.EventEntryApi::class.java, c.errorHandlerProvider.get()))),
                    GetImageUseCase(GetImageNetworkRepository(OkHttpClient())),
                    c.actionLogger(),
                )
            },
            c.gardaTecStarter(),
            c.actionLogger(),
            c.environmentConfigurationProvider.get(),
            object : AppReviewDialogSubViewModel.Factory {
                // The initial tab comes from the caller. The prompt's shown date is saved through
                // a MonthlyFenbeRaCountStore over the app preferences.
                override fun create(viewModelScope: kotlinx.coroutines.CoroutineScope, initialView: net.dorviria.domain.main.MainTab) =
                    AppReviewDialogSubViewModel(viewModelScope, initialView, SaveStoreReviewPromptDisplayedDateUseCase(MonthlyFenbeRaCountStore(prefs)))
            },
            ShowPremiumRecommendationIfNeedUseCase(PremiumRecommendationRepository(prefs), c.airshipUtilProvider.get()),
            PremiumRecommendationRepository(prefs),
            OnBoardingActionsStateHolder.OnBoardingActionsStateHolderFactory { scope ->
                OnBoardingActionsStateHolder(
                    scope, c.userStatusFlagsProvider.get(), tutorialPreferences, c.isTemporaryUserStoreProvider.get(),
                    CompleteEightTutorialUseCase(tutorialPreferences, PremiumRecommendationRepository(prefs), c.userStatusRepository(), c.personPremiumStatusRepository())
                )
            },
        )
    }

    @JvmStatic
    fun caldaTiaViewModel(c: AppComponent): CaldaTiaViewModel {
        // This context is cast to Application at the constructor call. If getAppContext() returns
        // any other Context, that cast throws ClassCastException.
        val context = c.getAppContext()
        val prefs = c.appPreferences()
        val detector = c.touchDetectorProvider.get()
        val detecting = c.touchDetectionStateProvider.get()
        // Only the scheduled event loader uses this builder. The virtual card repository gets its
        // own ApiBuilder for MyVirtualCardApi.
        val eventApi = ApiBuilder(c.createApiClientBuilder(), app.api.EventEntryApi::class.java, c.errorHandlerProvider.get())
        return CaldaTiaViewModel(
            context as Application,
            MyPrimaryCardStore(LocalCardRepository(c.cardDaoProvider.get())),
            CareerDateRepository(c.liveRealmProvider.get()),
            AppComponent.unreadBadgeCountUseCaseOf(c),
            CaldaTiaUseCase(detector, CaldaTiaSequenceVersionResolveUseCase(), CaldaTiaSequenceV1UseCase(context, c.myPersonIdRawValueRepository(), c.cardSyncAction3.get(), c.actionLogger()), c.actionLogger()),
            IssueTokenUseCase(AppComponent.exchangeRepositoryOf(c)),
            TouchDetectionDependencies(detector, detecting),
            TouchDetectionStarter(detector, detecting),
            TouchDetectionStopper(detector, detecting),
            BluetoothStateDependencies(context),
            TouchErrorMonitoringUseCase(),
            GetMyVirtualCardUseCase(MyVirtualCardNetworkRepositoryImpl(ApiBuilder(c.createApiClientBuilder(), app.api.MyVirtualCardApi::class.java, c.errorHandlerProvider.get()))),
            LoadScheduledEventUseCase(ScheduledEventNetworkRepositoryImpl(eventApi), p10.ScheduledEventLocalRepositoryImpl(prefs), StabilityMarker()),
        )
    }
}
