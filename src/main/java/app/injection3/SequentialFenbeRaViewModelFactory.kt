package app.injection3

import app.card3.ScanMode
import app.cardimage.CardImageLoader
import app.cardscan.photo.PromotionStatusMapper
import app.cardscan.photo.ScannedPhotoList
import app.image2.SendFriendCardUseCase2
import app.image2.SequentialFenbeRaRegistrationUseCase
import app.photo.PhotoDataList
import app.storereview.CountMonthlyFenbeRaUseCase
import app.storereview.cardcount.MonthlyFenbeRaCountStore
import dagger.internal.DoubleCheck
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaDependencies
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaShareSettingViewModel
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListActivity
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListAdapter
import net.dorviria.domain.card.Card
import java.time.Clock

/** The sequentially scanned cards: the friend card photos waiting in the local photo store, with the user's premium status. */
internal fun sequentialFenbeRaSource(c: AppComponent): ScannedPhotoList =
    ScannedPhotoList(c.personPremiumStatusRepository(), PromotionStatusMapper, PhotoDataList(c.photoDataStoreProvider.get(), Card.CardKind.Friend))

/**
 * Builds the sequential scan list's FenbeRaShareSettingViewModel from the real constructors, as the quick list's
 * presenter is built (QuickFenbeRaPresenterFactory): the card list adapter over [store] (its item dependencies and
 * settings section over the app's one scan state), the share settings adapter and the registration use case, which
 * queues a SendFriendCardWorker per card.
 */
internal fun sequentialFenbeRaViewModel(
    c: AppComponent,
    useCases: FenbeRaListUseCases,
    activity: SequentialFenbeRaListActivity,
    store: ScannedPhotoList,
): FenbeRaShareSettingViewModel {
    val scanMode = ScanMode.SEQUENTIAL
    val executor = c.useCaseExecutorProvider.get()
    val context = activity
    val logger = useCases.cardScanActionLogger()
    val resolver = c.activityIntentResolverProvider.get()
    fun updateUseCase() = fenbeRaUpdateUseCase(c, scanMode)
    val itemDependencies = DoubleCheck.provider(javax.inject.Provider {
        FenbeRaDependencies(context, activity, scanMode, updateUseCase(), CardImageLoader(context, c.imageLoader()), logger)
    })
    val settingSectionBinder = DoubleCheck.provider(javax.inject.Provider { fenbeRaSettingSectionBinder(c, activity, scanMode, logger) })
    val isShared = c.isSharedContactLocalRepositoryProvider.get()
    val attachedTags = c.attachedSharedTagToUploadCardLocalRepository.get()
    return FenbeRaShareSettingViewModel(
        activity,
        SequentialFenbeRaListAdapter(context, store, itemDependencies, settingSectionBinder),
        fenbeRaShareSettingListAdapter(c, activity, store),
        store,
        SequentialFenbeRaRegistrationUseCase(
            executor,
            context.applicationContext,
            resolver,
            c.appPreferences(),
            SendFriendCardUseCase2(
                executor,
                c.photoDataStoreProvider.get(),
                context.applicationContext,
                useCases.exchangeDateRepository(),
                AppComponent.fenbeRaMemoRepository(c),
                AppComponent.imageMemoRepository(c),
            ),
            c.fenbeRaLabelRepository(),
            isShared,
            attachedTags,
            CountMonthlyFenbeRaUseCase(MonthlyFenbeRaCountStore(c.appPreferences()), Clock.systemDefaultZone()),
        ),
        executor,
        logger,
        c.airshipUtilProvider.get(),
    )
}
