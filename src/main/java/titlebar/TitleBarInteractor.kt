/*
 * Publishes a TitleBarInfo to a ValueSink as a use case; singleFor wraps the emit in a Single, so
 * nothing is emitted until that Single is subscribed.
 */
package titlebar

import display.TitleBarInfo
import observable.store.ValueSink
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class TitleBarInteractor(
    override val dispatcher: UseCaseExecutor,
    private val repository: ValueSink<TitleBarInfo>,
) : ParamUseCase<TitleBarInfo, Unit> {
    override val executor get() = dispatcher
    override fun singleFor(titleBarInfo: TitleBarInfo): Single<Unit> {
        return Single.fromCallable({ repository.emit(titleBarInfo) })
    }
}
