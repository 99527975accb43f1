/*
 * Each function builds new use case objects whenever it is called, taking the executor, realm and
 * stores from the component at that moment; this class caches none of them. scanMode is its only
 * per-list input. It reaches the action logger and the invite-status update inside deleteOne.
 * Functions also call each other: clearAll and updateExchangeDate each make their own
 * ContactDateRepository through exchangeDateRepository().
 */
package app.injection3

import app.card3.ScanMode
import app.cardscan.photo.ContactDateRepository
import app.cardscan.photo.DateStateReader
import app.fenbera.DatePickerBinder
import app.image2.ClearFenbeRaDataUseCase
import app.image2.ExchangeDateUseCase
import app.image2.FenbeRaUpdateUseCase
import app.image2.ScanOcrResultUseCase
import app.image2.ShouldInviteUpdateUseCase
import app.realm3.FriendCardScanRealm
import app.storereview.CanPromptStoreReviewUseCase
import app.storereview.cardcount.MonthlyFenbeRaCountStore
import app.uploadcard.ClearSolroRiaForUploadCardUseCase
import androidx.fragment.app.FragmentActivity
import cardcapture.CardScanActionLogger
import cytaTia.labels.FenbeRaLabelTask
import fenbera.GetFenbeRaTooltipUseCase
import fenbera.RecordTooltipShownUseCase
import java.time.Clock

/**
 * The use cases both scanned card lists (quick and sequential) take, over the app's one scan
 * state: the exchange date, labels, memo drafts, invitation status and the scanned photos.
 */
class FenbeRaListUseCases(
    @JvmField val component: AppComponent,
    @JvmField val scanMode: ScanMode,
) {
    /**
     * This is a getter, not a stored value, so every use of executor calls the provider again.
     * deleteOne, for example, reads it three times for its three nested use cases.
     */
    private val executor get() = component.useCaseExecutorProvider.get()

    /**
     * Returns a new repository on every call, over the date storage provider. datePickerBinder
     * reads the same storage through DateStateReader instead.
     */
    fun exchangeDateRepository(): ContactDateRepository = ContactDateRepository(component.fenbeRaDateStorageProvider.get())

    fun cardScanActionLogger(): CardScanActionLogger = CardScanActionLogger(AppComponent.actionLogger(component), scanMode)

    /**
     * The binder needs both the activity and its fragment manager, so callers pass a
     * FragmentActivity rather than a plain Context.
     */
    fun datePickerBinder(activity: FragmentActivity): DatePickerBinder = DatePickerBinder(
        activity,
        activity.supportFragmentManager,
        DateStateReader(component.fenbeRaDateStorageProvider.get()),
        cardScanActionLogger(),
    )

    /**
     * Gathers the scan realm, exchange date, label, text memo, image memo, setting status and
     * photo data stores. Every one is obtained from the component at the moment clearAll is
     * called.
     */
    fun clearAll(): ClearFenbeRaDataUseCase = ClearFenbeRaDataUseCase(
        executor,
        FriendCardScanRealm(component.liveRealmProvider.get()),
        exchangeDateRepository(),
        component.fenbeRaLabelRepository(),
        AppComponent.textMemoRepository(component),
        AppComponent.imageMemoRepository(component),
        component.settingStatusRepository(),
        component.photoDataStoreProvider.get(),
    )

    /**
     * Builds the same chain as the scanned card detail screen's delete use case. Here scanMode
     * takes the place of that screen's card scan type, and the executor getter is read anew for
     * each layer.
     */
    fun deleteOne(): ScanOcrResultUseCase = ScanOcrResultUseCase(
        executor,
        FriendCardScanRealm(component.liveRealmProvider.get()),
        component.photoDataStoreProvider.get(),
        FenbeRaUpdateUseCase(
            executor,
            component.quickFenbeRaSourceProvider,
            ShouldInviteUpdateUseCase(
                executor,
                javax.inject.Provider { FriendCardScanRealm(component.liveRealmProvider.get()) },
                component.photoDataStoreProvider,
                scanMode,
            ),
            component.photoDataStoreProvider,
            component.settingStatusRepository(),
        ),
    )

    fun updateExchangeDate(): ExchangeDateUseCase = ExchangeDateUseCase(executor, exchangeDateRepository())

    fun clearLabels(): FenbeRaLabelTask = FenbeRaLabelTask(executor, component.fenbeRaLabelRepository())

    /**
     * Pairs a count store over app preferences with a clock in the device's default time zone. Any
     * month arithmetic the check does therefore follows that zone.
     */
    fun canPromptStoreReview(): CanPromptStoreReviewUseCase =
        CanPromptStoreReviewUseCase(MonthlyFenbeRaCountStore(component.appPreferences()), Clock.systemDefaultZone())

    /**
     * Unlike the other use cases here, this one takes no executor, only the two local repositories
     * it clears.
     */
    fun clearSolroRia(): ClearSolroRiaForUploadCardUseCase = ClearSolroRiaForUploadCardUseCase(
        component.isSharedContactLocalRepositoryProvider.get(),
        component.attachedSharedTagToUploadCardLocalRepository.get(),
    )

    /**
     * getTooltip and recordTooltipShown both take provideApplicationFlagRepository(). Whether they
     * act on one repository object depends on what that call returns.
     */
    fun getTooltip(): GetFenbeRaTooltipUseCase =
        GetFenbeRaTooltipUseCase(component.provideApplicationFlagRepository(), component.userStatusRepository())

    fun recordTooltipShown(): RecordTooltipShownUseCase = RecordTooltipShownUseCase(component.provideApplicationFlagRepository())
}
