package app.card

import app.background.ProfileSyncUseCase
import com.fasterxml.jackson.databind.JsonNode
import jc.q_2
import mc.h_2
import usecase.SingleUseCase
import usecase.UseCaseExecutor

@rd.e_2
class MyProfileBirthdayUseCase(
  override val dispatcher: UseCaseExecutor,
  val myProfileUseCase: ProfileSyncUseCase,
) : SingleUseCase<Unit> {
  override val single: q_2<Unit> get() {
    return myProfileUseCase.loadProfile(null)
      .singleOrError()
      .map(UnitMapper)
  }

  override val executor: UseCaseExecutor get() {
    return dispatcher
  }

  /**
   * Discards the profile JSON, so callers only learn whether loadProfile(null) succeeded.
   */
  object UnitMapper : h_2<JsonNode, Unit> {
    override fun apply(json: JsonNode) {}
  }
}
