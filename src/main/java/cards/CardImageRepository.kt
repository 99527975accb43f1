package cards

import app.api.FriendCardApi
import app.api.MyCardsApi
import app.api.ApiBuilder
import app.cardimage.CardImageUrlLoader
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
}
