/*
 * Holds the collaborators of the sequential share-setting screen: two list adapters, the scanned
 * photo list, the registration use case, an executor, a logger and startup hooks.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import app.cardimage.AppStartupHooks
import app.cardscan.photo.ScannedPhotoList
import app.image2.SequentialFenbeRaRegistrationUseCase
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import cardcapture.CardScanActionLogger
import usecase.UseCaseExecutor

/**
 * DisposableContainer is delegated to a DisposableGroup over the two list adapters; the other
 * constructor values are only held.
 */
class FenbeRaShareSettingViewModel internal constructor(
    val actions: FenbeRaShareSettingActions,
    internal val sequentialFenbeRaListAdapter: SequentialFenbeRaListAdapter,
    val fenbeRaShareSettingListAdapter: FenbeRaShareSettingListAdapter,
    internal val scannedCardsStore: ScannedPhotoList,
    internal val registrationUseCase: SequentialFenbeRaRegistrationUseCase,
    val useCaseDispatcher: UseCaseExecutor,
    internal val actionLogger: CardScanActionLogger,
    internal val airshipUtil: AppStartupHooks
) : DisposableContainer by DisposableGroup(
    sequentialFenbeRaListAdapter,
    fenbeRaShareSettingListAdapter
) {

    /**
     * Screen-level callbacks the view model's owner supplies.
     */
    interface FenbeRaShareSettingActions {
        fun finish()

        fun gotoContacts()

        fun setActivityTitle(title: String)
    }
}
