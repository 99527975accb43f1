/*
 * A use case that pushes a scroll state into a behavior store and returns the same state, running
 * on the injected executor.
 */
package app.task

import observable.store.BehaviorStore
import option.Option
import option.SomeOption
import scrollstate.ScrollStateHolder
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class ScrollStateStore(
    override val dispatcher: UseCaseExecutor,
    val storage: BehaviorStore<Option<ScrollStateHolder>>
): ParamUseCase<ScrollStateHolder, ScrollStateHolder> {
    override val executor: UseCaseExecutor
        get() = dispatcher

    override fun singleFor(scrollState: ScrollStateHolder): Single<ScrollStateHolder> =
        Single.fromCallable({
            storage.emit(SomeOption(scrollState))
            scrollState
        })

}
