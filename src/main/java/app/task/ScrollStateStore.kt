package app.task

import jc.q_2
import observable.store.BehaviorStore
import option.Option
import scrollstate.ScrollStateHolder
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import wc.k_2

class ScrollStateStore(
    private val dispatcher: UseCaseExecutor,
    private val storage: BehaviorStore<Option<ScrollStateHolder>>
): ParamUseCase<ScrollStateHolder> {
    override val executor: UseCaseExecutor
        get() = dispatcher

    /**
     * The put runs inside the k_2 block, before the same holder is returned as the result.
     */
    override fun singleFor(scrollState: ScrollStateHolder): q_2<ScrollStateHolder> =
        k_2 {
            storage.put(Option(scrollState))
            scrollState
        }

}
