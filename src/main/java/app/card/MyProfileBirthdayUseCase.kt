/*
 * Runs a profile load through ProfileSyncUseCase and reduces it to a Single of Unit, dropping the
 * JSON.
 */
package app.card

import app.background.ProfileSyncUseCase
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import usecase.SingleUseCase
import usecase.UseCaseExecutor

@rd.e_2
class MyProfileBirthdayUseCase(
  override val dispatcher: UseCaseExecutor,
  val myProfileUseCase: ProfileSyncUseCase,
) : SingleUseCase<Unit> {
  override val single: Single<Unit> get() {
    // singleOrError fails when the load emits no item or more than one.
    return myProfileUseCase.loadProfile(null)
      .singleOrError()
      .map(UnitMapper)
  }

  override val executor: UseCaseExecutor get() {
    return dispatcher
  }

  object UnitMapper : Function<JsonNode, Unit> {
    override fun apply(json: JsonNode) {}
  }
}
