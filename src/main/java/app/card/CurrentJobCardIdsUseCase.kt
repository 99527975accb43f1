package app.card

import app.card2.CardJobStatusFilter
import career.ui.state.CareerListView
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class CurrentJobCardIdsUseCase(
  override val dispatcher: UseCaseExecutor,
  val currentJobCardIdListRepository: CareerListView,
  val taltaTiaRepository: CardJobStatusFilter
) : TwoParamUseCase<Int, Int, Any> {
  override val executor: UseCaseExecutor get() {
    return dispatcher
  }

  /**
   * limit and offset go unchanged to CurrentJobCardLoader, together with this use case and its
   * two repositories.
   */
  override fun buildSingle(limit: Int, offset: Int): Single<Any> {
    return Single.fromCallable(CurrentJobCardLoader(this, limit, offset))
  }
}
