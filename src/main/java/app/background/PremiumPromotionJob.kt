/*
 * Fetches the list of premium promotions, hands the response to PremiumPromotionSaver through the
 * holder's Realm manager, and completes with Unit; running the job is left to the SingleUseCase
 * contract and its executor.
 */
package app.background

import androidx.compose.runtime.internal.StabilityInferred
import app.api.ApiBuilder
import app.api.PremiumPromotionApi
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import promotion.PremiumPromotionSaver
import promotion.RealmManagerHolder
import usecase.SingleUseCase
import usecase.UseCaseExecutor

@StabilityInferred(parameters = 0)
class PremiumPromotionJob(override val dispatcher: UseCaseExecutor, val apiProvider: ApiBuilder<PremiumPromotionApi>, val premiumPromotionRepository: RealmManagerHolder) : SingleUseCase<Unit> {

  override val executor: UseCaseExecutor
    get() = dispatcher

  /**
   * This is a getter, so each read builds a fresh request Single; an API error skips the save and
   * reaches the subscriber.
   */
  override val single: Single<Unit>
    get() {
      // doOnSuccess: 取得したプロモーションを保存する
      return apiProvider.create(apiProvider.apiClass).listPremiumPromotions().doOnSuccess(Consumer<JsonNode> {
          premiumPromotionRepository.realmManager.addListener(
            PremiumPromotionSaver(it, premiumPromotionRepository)
          )
        })
        .map(PromotionDoneMapper)
    }

  /**
   * Drops the JSON so that callers see only success or failure.
   */
  private object PromotionDoneMapper : Function<JsonNode, Unit> {
    override fun apply(t: JsonNode) {
      return
    }
  }

}
