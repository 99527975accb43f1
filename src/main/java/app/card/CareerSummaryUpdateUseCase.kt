/*
 * Posts a career summary with its published flag, stores the summary content the server returns
 * locally, and emits the flag that was sent.
 */
package app.card

import app.api.ApiBuilder
import app.api.ProfileApi
import app.person.data.RealmManagerHolder
import io.reactivex.rxjava3.core.Single
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

class CareerSummaryUpdateUseCase(
  override val dispatcher: UseCaseExecutor,
  val apiProvider: ApiBuilder<ProfileApi>,
  val myPersonRepository: RealmManagerHolder
) : TwoParamUseCase<String, Boolean, Boolean> {
  override val executor: UseCaseExecutor get() {
    return dispatcher
  }

  override fun buildSingle(summary: String, isPublished: Boolean): Single<Boolean> {
    val careerSummary = apiProvider.create(apiProvider.apiClass)
      .updateCareerSummary(summary, isPublished)
      .map(CareerSummaryMapper)
    // The stored text is the mapped response, not the summary argument, and a failed call or
    // mapping skips the write.
    return careerSummary.doOnSuccess({ content: String ->
      myPersonRepository.realmManager.executeTransaction { realm -> findAllEntities(realm).careerSummary = content }
    }).map(ConstantBooleanMapper(isPublished))
  }
}
