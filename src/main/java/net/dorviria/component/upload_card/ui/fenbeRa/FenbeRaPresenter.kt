/*
 * Holds what a card-scan screen needs: the view actions that this package's consumers call (title,
 * finish, contacts), two list adapters, the scanned-card source, a registration use case, an
 * executor, a logger and startup hooks. Both adapters are passed to the DisposableGroup behind its
 * DisposableContainer delegation.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import cardcapture.CardScanActionLogger
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.image2.QuickFenbeRaRegistrationUseCase
import app.card3.QuickFenbeRaSource
import usecase.UseCaseExecutor
import app.cardimage.AppStartupHooks

/**
 *　名刺撮影をしたときにどういう動きをするのかをまとめたクラス
 */

class FenbeRaPresenter(
    val actions: FenbeRaView,
    internal val quickFenbeRaListAdapter: QuickFenbeRaListAdapter,
    internal val fenbeRaShareSettingListAdapter: FenbeRaShareSettingListAdapter,
    @JvmField internal val quickScannedCardsStore: QuickFenbeRaSource,
    @JvmField internal val registrationUseCase: QuickFenbeRaRegistrationUseCase,
    internal val useCaseDispatcher: UseCaseExecutor,
    @JvmField internal val actionLogger: CardScanActionLogger,
    @JvmField internal val airshipUtil: AppStartupHooks
) : DisposableContainer by DisposableGroup(quickFenbeRaListAdapter, fenbeRaShareSettingListAdapter) {

    interface FenbeRaView {
        fun setActivityTitle(title: String)
        fun finish()
        fun gotoContacts()
    }
}
