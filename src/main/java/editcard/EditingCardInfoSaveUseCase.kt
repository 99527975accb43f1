/*
 * Saves edited card info into the shared BehaviorStore by wrapping SaveEditingCardInfoCallable,
 * which reaches storage through this use case; the write happens only when the Single is
 * subscribed.
 */
package editcard

import net.dorviria.domain.card.EditingCardInfo
import option.Option
import observable.store.BehaviorStore
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class EditingCardInfoSaveUseCase(
    override val dispatcher: UseCaseExecutor,
    val storage: BehaviorStore<Option<EditingCardInfo>>,
) : ParamUseCase<EditingCardInfo, Unit> {

    override fun singleFor(editingCardInfo: EditingCardInfo): Single<Unit> =
        Single.fromCallable(SaveEditingCardInfoCallable(this, editingCardInfo))
}
