/*
 * Groups the context, scan mode, update use case, card image loader, action logger and a callback
 * into one holder passed through its constructor.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.content.Context
import app.card3.ScanMode
import app.card3.SequentialFenbeRa
import cardcapture.CardScanActionLogger
import cardimage.CardImageLoader
import app.image2.FenbeRaUpdateUseCase
import net.dorviria.domain.friendCardScan.PhotoId

class FenbeRaDependencies(
    val context: Context,
    val action: FenbeRaAction,

    val cardScanType: ScanMode,
    val useCase: FenbeRaUpdateUseCase,
    val cardImageLoader: CardImageLoader,
    val actionLogger: CardScanActionLogger
) {
    /**
     * Callback the holder's creator supplies for deleting a photo by its id and opening the detail
     * activity for a card.
     */
    interface FenbeRaAction {
        fun delete(photoId: PhotoId)
        fun openCardDetailActivity(card: SequentialFenbeRa)
    }
}
