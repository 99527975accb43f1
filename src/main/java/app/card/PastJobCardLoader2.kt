package app.card

import app.card2.CardJobStatusFilter
import career.ui.state.CareerListView
import java.util.concurrent.Callable
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

// 過去の経歴カードを取得するUseCase
class PastJobCardLoader2(
    override val dispatcher: UseCaseExecutor,
    private val pastJobCardIdListRepository: CareerListView,
    private val taltaTiaRepository: CardJobStatusFilter

) : TwoParamUseCase<Int, Int, List<JobCard>> {
    override fun fetchPastJobCards(offset: Int, limit: Int): jc.q_2<List<JobCard>> {
        return Single.fromCallable<List<JobCard>>(Callable {
            // The repository takes limit before offset, the reverse of this method's parameter
            // order; keep them matched when editing.
            val pastJobCardIds = pastJobCardIdListRepository.findPastJobCardIdListByRegisterAt(
                limit,
                offset
            )
            // The result keeps readAll order, not id order; ids with no matching record are
            // dropped.
            taltaTiaRepository.readAll().filter { it.id in pastJobCardIds }
        })
    }

}
