/*
 * Use case that pushes the given card id, wrapped in Some, into the shared value sink. Because of
 * fromCallable, the emit happens only when the returned Single is subscribed, and it runs through
 * the supplied executor.
 */
package app.personDetail.cards

import net.dorviria.domain.card.CardId
import observable.store.ValueSink
import option.Option
import option.Some
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class CardIdFetcher(
    override val dispatcher: UseCaseExecutor,
    @JvmField val repository: ValueSink<Option<CardId>>,
) : ParamUseCase<CardId, Any> {

    override val executor get() = dispatcher
    override fun singleFor(cardId: CardId): Single<Any> = Single.fromCallable<Any>({ repository.emit(Some(cardId)) })
}
