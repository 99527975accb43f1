package app.card

import app.career.TaltaTiaListRepository
import app.currentjob.CareerRepository
import jc.q_2
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class CurrentJobCardIdsUseCase(
  override val dispatcher: UseCaseExecutor,
  val currentJobCardIdListRepository: CareerRepository,
  val taltaTiaRepository: TaltaTiaListRepository
) : TwoParamUseCase<Int, Int, List<Long>> {
  override val executor: UseCaseExecutor get() {
    return dispatcher
  }

  /**
   * limit and offset go unchanged to CurrentJobCardIdsLoader, together with this use case and its
   * two repositories.
   */
  override fun buildSingle(limit: Int, offset: Int): q_2<List<Long>> {
    return Single.fromCallable(CurrentJobCardIdsLoader(this, limit, offset))
  }
}
