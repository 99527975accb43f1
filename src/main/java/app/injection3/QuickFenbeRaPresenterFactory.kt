/*
 * Wires the quick scan list screen by calling constructors directly: quickFenbeRaPresenter
 * assembles the presenter, and the three internal helpers build the share settings rows, the
 * invitation count update and the settings section that other scan lists can reuse. One card
 * source from the component feeds the list adapter, the share settings adapter and the presenter,
 * so all three work over the same cards. The item binder and settings section are wrapped lazily
 * and built on first use. Each helper call creates new instances of everything it constructs; only
 * what the component's providers return may be shared.
 */
package app.injection3

import androidx.appcompat.app.AppCompatActivity
import app.observable.list.ObservableList
import net.dorviria.component.upload_card.ui.fenbeRa.ShareTagActionHolder.ShareTagActions
import cardcapture.CardScanActionLogger
import androidx.lifecycle.lifecycleScope
import app.api.ApiBuilder
import app.api.OcrResultService
import app.capture.CaptureSettings
import app.card.view.MemoDaos
import app.card3.ScanMode
import app.cardimage.CardImageLoader
import app.cardscan.photo.MemoDraftImageList
import app.cardscan.photo.MemoTextStore
import app.cardscan.photo.ScanLabelText
import app.cardscan.photo.SettingStatusHolder
import app.fenbera.CardScanActivityDisposables
import app.fenbera.CardScanDisposables
import app.fenbera.FenbeRaAdapterDisposables
import app.fenbera.FenbeRaMemoBinder
import app.fenbera.SettingSectionBinder
import app.image2.FenbeRaUpdateUseCase
import app.image2.MemoDraftSaveUseCase
import app.image2.QuickFenbeRaRegistrationUseCase
import app.image2.ShouldInviteUpdateUseCase
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder
import app.realm3.FriendCardScanRealm
import app.storereview.CountMonthlyFenbeRaUseCase
import app.storereview.cardcount.MonthlyFenbeRaCountStore
import app.ui.aldanor.IntentUserTapListener
import app.ui.aldanor.UserListItemBinder2
import app.uploadcard.UpdateShareStateForUploadCardUseCase
import app.uploadcard.sharesetting.ShareSettingDependencies
import dagger.internal.DoubleCheck
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaActionHandler
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaImageMemoListAdapter
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaItemBinder
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaPresenter
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaShareSettingListAdapter
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaShareSettingSwitcherBinder
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListActivity
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListAdapter
import net.dorviria.component.upload_card.ui.fenbeRa.ShareTagActionHolder
import java.time.Clock

/**
 * Builds the quick scan list's FenbeRaPresenter from the real constructors: the card list adapter (its
 * item binder and settings section over the app's one scan state: labels, memo, image memos, invitation
 * switch), the share settings adapter and the registration use case.
 */
internal fun quickFenbeRaPresenter(c: AppComponent, useCases: FenbeRaListUseCases, activity: QuickFenbeRaListActivity): FenbeRaPresenter {
    // Fixed to QUICK here; the same value reaches the item binder, the settings section and every
    // update use case built below, so they all act on quick-scan state.
    val scanMode = ScanMode.QUICK
    // Fetched once so the registration use case and the presenter run on the same executor
    // instance.
    val executor = c.useCaseExecutorProvider.get()
    val context = activity
    // The logger comes from the caller's use case set, not the component, and one instance is
    // threaded through the item binder, settings section and presenter.
    val logger = useCases.cardScanActionLogger()
    val resolver = c.activityIntentResolverProvider.get()
    // This one source instance goes to the list adapter, the share settings adapter (as its card
    // list) and the presenter.
    val source = c.quickFenbeRaSourceProvider.get()
    // A local function rather than a value: each call constructs a new FenbeRaUpdateUseCase, so
    // the item binder gets its own instance, separate from the one the settings section builds.
    fun updateUseCase() = fenbeRaUpdateUseCase(c, scanMode)
    // DoubleCheck.lazy defers building the binder tree until the adapter first asks for it, then
    // returns that same binder on every later get instead of creating it when the presenter is
    // created.
    val itemBinder = DoubleCheck.lazy(javax.inject.Provider {
        FenbeRaItemBinder(
            context,
            scanMode,
            UserListItemBinder2(
                IntentUserTapListener(activity, resolver),
                CardImageLoader(context, c.imageLoader()),
                DepartmentTitleHolderBinder(),
                AppComponent.actionLogger(c),
                ProfileIconBinder(c.imageLoader(), c.profileIconCacheFlowSource()),
            ),
            activity,
            updateUseCase(),
            logger,
        )
    })
    // Lazy for the same reason: the settings section, with its image memo adapter and action
    // handler, is built only on its first get.
    val settingSectionBinder = DoubleCheck.lazy(javax.inject.Provider { fenbeRaSettingSectionBinder(c, activity, scanMode, logger) })
    // Read once and passed to the registration use case; the share settings adapter fetches its
    // own from the same provider.
    val isShared = c.isSharedContactLocalRepositoryProvider.get()
    val attachedTags = c.attachedSharedTagToUploadCardLocalRepository.get()
    // Country-dependent settings are taken from the provider now, when the presenter is created,
    // not at each registration.
    val captureSettings = CaptureSettings(c.countryDependentSettingsProvider.get())
    // The registration use case gets the same executor, shared flag store and attached tag store
    // as above; its monthly counter uses the device's default time zone clock, so month boundaries
    // follow the local zone.
    return FenbeRaPresenter(
        activity,
        QuickFenbeRaListAdapter(context, source, itemBinder, settingSectionBinder),
        fenbeRaShareSettingListAdapter(c, activity, source),
        source,
        QuickFenbeRaRegistrationUseCase(
            executor,
            AppComponent.invitationApiBuilderOf(c),
            ApiBuilder(c.createApiClientBuilder(), OcrResultService::class.java, c.errorHandlerProvider.get()),
            c.gardaTecPersonResultsLoader(),
            captureSettings,
            FriendCardScanRealm(c.liveRealmProvider.get()),
            c.friendCardSaver(),
            MemoDaos(c.memoRepositoryProvider.get(), c.imageMemoRepositoryProvider.get(), c.labellingDaoProvider.get(), c.personRepositoryProvider.get()),
            c.fenbeRaLabelRepository(),
            AppComponent.imageMemoRepository(c),
            AppComponent.fenbeRaMemoRepository(c),
            useCases.exchangeDateRepository(),
            isShared,
            attachedTags,
            CountMonthlyFenbeRaUseCase(MonthlyFenbeRaCountStore(c.appPreferences()), Clock.systemDefaultZone()),
        ),
        executor,
        logger,
        c.airshipUtilProvider.get(),
    )
}

/** The scan lists' share settings rows (shared with the team, the shared tags) over [cards]; the quick and sequential lists build them alike. */
internal fun <A> fenbeRaShareSettingListAdapter(c: AppComponent, activity: A, cards: ObservableList<*>): FenbeRaShareSettingListAdapter
        where A : AppCompatActivity, A : ShareTagActions {
    // Fetched once so the row data and the switch's update use case work on the same shared flag
    // repository instance.
    val isShared = c.isSharedContactLocalRepositoryProvider.get()
    // The switch binder runs in the activity's lifecycleScope, so its coroutine work is cancelled
    // when the activity is destroyed; the tag holder calls back through the activity's
    // ShareTagActions side, which the bounds on A require.
    return FenbeRaShareSettingListAdapter(
        ShareSettingDependencies(isShared, c.attachedSharedTagToUploadCardLocalRepository.get(), cards, c.userStatusRepository()),
        FenbeRaShareSettingSwitcherBinder(activity.lifecycleScope, UpdateShareStateForUploadCardUseCase(isShared)),
        ShareTagActionHolder(activity),
    )
}

/** The scan lists' invitation count update for [scanMode]; the quick and sequential lists build it alike. */
internal fun fenbeRaUpdateUseCase(c: AppComponent, scanMode: ScanMode): FenbeRaUpdateUseCase {
    // The same executor serves this use case and the ShouldInviteUpdateUseCase inside it.
    val executor = c.useCaseExecutorProvider.get()
    // A Provider, not an instance: each get wraps whatever live realm the component provides at
    // that moment in a new FriendCardScanRealm.
    val scanRealm = javax.inject.Provider { FriendCardScanRealm(c.liveRealmProvider.get()) }
    // The source and photo data store go in as providers, so they are resolved when the use case
    // reads them rather than here.
    return FenbeRaUpdateUseCase(
        executor,
        c.quickFenbeRaSourceProvider,
        ShouldInviteUpdateUseCase(executor, scanRealm, c.photoDataStoreProvider, scanMode),
        c.photoDataStoreProvider,
        c.settingStatusRepository(),
    )
}

/** The scan lists' settings section (labels, memo, image memos, invitation switch) over the app's one scan state. */
internal fun fenbeRaSettingSectionBinder(c: AppComponent, activity: AppCompatActivity, scanMode: ScanMode, logger: CardScanActionLogger): SettingSectionBinder {
    // The activity doubles as the Android context for the label text, the image memo list adapter
    // and the action handler.
    val context: android.content.Context = activity
    val executor = c.useCaseExecutorProvider.get()
    val resolver = c.activityIntentResolverProvider.get()
    // Each call builds a new update use case; here it is called once, for the invitation switch's
    // disposables.
    fun updateUseCase() = fenbeRaUpdateUseCase(c, scanMode)
    // Each part reads its own draft or storage from a distinct component provider: label storage,
    // memo draft storage, image memo draft storage and setting status storage.
    return SettingSectionBinder(
        CardScanActivityDisposables(activity, scanMode, resolver, ScanLabelText(context, c.labelDaoProvider.get(), c.fenbeRaLabelStorageProvider.get())),
        FenbeRaMemoBinder(scanMode, resolver, MemoTextStore(c.fenbeRaMemoDraftStorageProvider.get()), activity, logger),
        FenbeRaAdapterDisposables(
            FenbeRaImageMemoListAdapter(
                context,
                MemoDraftImageList(c.fenbeRaImageMemoDraftStorageProvider.get()),
                FenbeRaActionHandler(
                    context,
                    activity,
                    AppComponent.imageMemoRepository(c),
                    activity.supportFragmentManager,
                    c.userStatusStoreProvider.get(),
                    resolver,
                    c.promotionRepositoryFactory(),
                    MemoDraftSaveUseCase(executor, AppComponent.imageMemoRepository(c)),
                    logger,
                ),
                scanMode,
                logger,
            ),
        ),
        CardScanDisposables(scanMode, SettingStatusHolder(c.settingStatusRepository(), c.settingStatusStorageProvider.get()), updateUseCase(), logger),
    )

}
