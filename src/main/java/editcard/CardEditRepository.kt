/*
 * Loads a card's editing info for a given profile scope by running EditCardCallable, which
 * receives this repository to reach cardDao and editingCardInfoStorage.
 */
package editcard

import cardedit.EditCardCallable
import app.db.CardDao
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.EditingCardInfo
import option.Option
import career.model.ProfileScope
import observable.store.BehaviorStore
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class CardEditRepository(
    override val dispatcher: UseCaseExecutor,
    val cardDao: CardDao,
    val editingCardInfoStorage: BehaviorStore<Option<EditingCardInfo>>,
) : TwoParamUseCase<CardId, ProfileScope, EditingCardInfo> {

    /**
     * Single.fromCallable defers the load until subscription; an exception thrown by the callable
     * fails the Single.
     */
    override fun singleFor(cardId: CardId, editCardKind: ProfileScope): Single<EditingCardInfo> =
        Single.fromCallable(EditCardCallable(editCardKind, this, cardId))

}
