/*
 * Works as a collector that turns each incoming Card into a MyPrimaryCardState and emits it to the
 * wrapped downstream collector. The card is marked as updating when its summarized entry status is
 * IN_PROGRESS, and its image URL comes from the default my-card image source.
 */
package app.mycard2

import kotlinx.coroutines.flow.FlowCollector
import net.dorviria.domain.card.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImageUrlFactory
import career.model.EntryStatus

class CardToStateMapper(
    private val downstream: FlowCollector<MyPrimaryCardState>,
) : FlowCollector<Card> {
    override suspend fun emit(value: Card) {
        // The raw card id is wrapped once so that the state and the image URL factory get the same
        // CardId.
        val cardId = CardId(value.cardId)
        downstream.emit(
            MyPrimaryCardState(
                cardId = cardId,
                cardImage = CardImageUrlFactory.MyCardImageSource.DEFAULT.createUrl(cardId),
                isUpdating = value.entryStatus.summarizedStatus == EntryStatus.SummarizedStatus.IN_PROGRESS,
                isActivated = value.isActivated,
            ),
        )
    }
}
