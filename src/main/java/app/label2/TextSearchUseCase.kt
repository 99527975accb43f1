/*
 * Passes search text to a TextInputCallback as a Single<Unit>: onTextInput runs on the io
 * scheduler, the result goes through observeOnMainSingle, and its exceptions reach subscribers as
 * onError.
 */
package app.label2

import app.label.ui.TextInputCallback
import app.rx.zip.observeOnMainSingle
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class TextSearchUseCase(
    override val dispatcher: UseCaseExecutor,
    @JvmField val repository: TextInputCallback
) : ParamUseCase<String, Unit> {
    override val executor: UseCaseExecutor get() = dispatcher

    override fun singleFor(text: String): Single<Unit> {
        return Single.fromCallable({
            repository.onTextInput(text)
        }).subscribeOn(Schedulers.io())
            .observeOnMainSingle()
    }
}
