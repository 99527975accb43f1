/*
 * Deletes a card on the server through MyCardsApi. Only after that call completes does it run
 * DeleteProfileCardRunnable to clear the local profile row, and then it emits Unit.
 */
package app.card

import app.api.ApiBuilder
import app.api.MyCardsApi
import app.card2.CardListHolder
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.card.CardId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * taltaTiaRepository is public because DeleteProfileCardRunnable reads its DAOs.
 */
class DeleteCardUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<MyCardsApi>,
    val taltaTiaRepository: CardListHolder,
) : ParamUseCase<CardId, Unit> {
    /**
     * An error from deleteCard skips the local cleanup and fails the Single. The card id is sent
     * as its raw value.
     */
    override fun singleFor(cardId: CardId): Single<Unit> =
        apiProvider.create(apiProvider.apiClass)
            .deleteCard(cardId.value)
            .doOnComplete(DeleteProfileCardRunnable(this, cardId))
            .toSingleDefault(Unit) // toSingleDefault
}
