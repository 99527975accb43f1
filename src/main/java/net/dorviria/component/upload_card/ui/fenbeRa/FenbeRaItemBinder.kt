/*
 * Routes clicks on a scanned-card list item. Card clicks and delete clicks go to the supplied
 * actions, keyed by the item's ocrId. The invite click instead runs the update use case directly,
 * with this binder's scan mode, and logs it.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.Context
import app.ui.aldanor.UserListItemBinder2
import cardcapture.CardScanActionLogger
import app.image2.FenbeRaUpdateUseCase
import net.dorviria.domain.friendCardScan.OcrId
import app.card3.PremiumStatus
import app.card3.QuickFenbeRa
import app.card3.ScanMode

class FenbeRaItemBinder(
        val context: Context,
        private val cardScanType: ScanMode,
        val cardBinder: UserListItemBinder2,
        private val actions: FenbeRaItemActions,
        private val useCase: FenbeRaUpdateUseCase,
        private val actionLogger: CardScanActionLogger
) {
    fun onClickCard(item: QuickFenbeRa) = actions.openDetail(item.ocrId, item.fenbeRaStatus)

    fun onClickDelete(item: QuickFenbeRa) = actions.delete(item.ocrId)

    /** The invite mark: takes the card out of the invite count, as the sequential list's mark does. */
    fun onClickInvite(item: QuickFenbeRa) {
        // Runs the use case as a DELETE, with the item's ocrId wrapped as an optional, and then
        // logs it as a delete.
        useCase.subscribe(FenbeRaUpdateUseCase.OperationType.DELETE, cardScanType, option.Options.ofNullable(item.ocrId))
        actionLogger.logDelete()
    }

    interface FenbeRaItemActions {
        fun openDetail(ocrId: OcrId, cardScanType: PremiumStatus)
        fun delete(ocrId: OcrId)
    }
}
