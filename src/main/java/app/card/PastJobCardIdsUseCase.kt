package app.card

import app.card2.CardJobStatusFilter
import career.ui.state.CareerListView
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

// 過去の経歴カードを取得するUseCase
class PastJobCardIdsUseCase(
    override val dispatcher: UseCaseExecutor,
    val pastJobCardIdListRepository: CareerListView,
    val taltaTiaRepository: CardJobStatusFilter

) : TwoParamUseCase<Int, Int, Any> {
    override val executor: UseCaseExecutor get() = dispatcher

    /**
     * The two positions go to PastJobCardLoader in this order; it moves the past-job card id from
     * the first position to the second.
     */
    override fun buildSingle(limit: Int, offset: Int): Single<Any> =
        Single.fromCallable(PastJobCardLoader(this, limit, offset))
}
