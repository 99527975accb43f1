package cards

import app.api.FriendCardApi
import app.api.MyCardsApi
import app.api.ApiBuilder
import app.cardimage.CardImageUrlLoader
import enums.CardSide
import net.dorviria.domain.card.Card
import usecase.UseCase
import usecase.UseCaseExecutor

class CardImageRepository(
        override val dispatcher: UseCaseExecutor,
        private val myCardsApiProvider: ApiBuilder<MyCardsApi>,
        private val friendCardsApiProvider: ApiBuilder<FriendCardApi>,
        private val cardImageUtils: CardImageUrlLoader
) : UseCase {
    /**
     * Satisfies UseCase by exposing the injected dispatcher; the class declares no operations of
     * its own.
     */
    override val executor: UseCaseExecutor = dispatcher

    /**
     * Rotates one side of a profile or friend card by angle degrees on the server, then marks the
     * card's image URLs as refreshed so the next load fetches the turned image.
     */
    fun rotate(cardKind: Card.CardKind, cardId: Long, side: CardSide, angle: Int) {
        val request = when (cardKind) {
            Card.CardKind.Profile -> myCardsApiProvider.create().rotateCard(cardId, angle, side.value)
            Card.CardKind.Friend -> friendCardsApiProvider.create().rotateCard(cardId, angle, side.value)
            else -> throw IllegalArgumentException()
        }
        executor.executeUseCase(this, request.doOnComplete { cardImageUtils.preloadCardImages(cardId) }.toSingleDefault(Unit))
    }
}
