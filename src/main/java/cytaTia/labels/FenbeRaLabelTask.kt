/*
 * Use case that clears the labels in fenbeRaLabelRepository through ExchangeStatusCallable kind 0.
 */
package cytaTia.labels

import app.cardscan.photo.LabelSelection
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class FenbeRaLabelTask(
    override val dispatcher: UseCaseExecutor,
    val fenbeRaLabelRepository: LabelSelection
) : SingleUseCase<Unit> {
    override val executor: UseCaseExecutor
        get() = dispatcher

    /**
     * Each read builds a new deferred Single, and the clearing runs only on subscribe.
     */
    override val single: Single<Unit>
        get() =
            Single.fromCallable(ExchangeStatusCallable(this, 0))
}
