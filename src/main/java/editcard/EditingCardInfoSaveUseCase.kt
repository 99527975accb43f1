package editcard

import jc.q_2
import net.dorviria.domain.card.EditingCardInfo
import option.Option
import observable.store.BehaviorStore
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class EditingCardInfoSaveUseCase(
    override val dispatcher: UseCaseExecutor,
    val storage: BehaviorStore<Option<EditingCardInfo>>,
) : ParamUseCase<EditingCardInfo, Unit> {

    /**
     * Saving is handed to SaveEditingCardInfoCallable, which receives this use case and the info
     * to store.
     */
    override fun singleFor(editingCardInfo: EditingCardInfo): q_2<Unit> =
        wc.k_2(SaveEditingCardInfoCallable(this, editingCardInfo))
}
