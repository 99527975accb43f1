/*
 * Sends a card's career start and end dates to the cards API, and CardDateUpdater applies them
 * locally once the call completes. The result goes through the screen state buffer with
 * ProgressType.ALL.
 */
package app.card

import app.api.ApiBuilder
import app.api.MyCardsApi
import app.card2.CardListHolder
import observable.store.SingleBuffer
import app.util4.createDateFormat
import io.reactivex.rxjava3.core.Single
import usecase.ProgressType
import usecase.ThreeParamUseCase
import usecase.UseCaseExecutor
import java.util.Date

class CareerSummaryStateUseCase(
  override val dispatcher: UseCaseExecutor,
  val apiProvider: ApiBuilder<MyCardsApi>,
  val taltaTiaRepository: CardListHolder,
  val screenStateStore: SingleBuffer
) : ThreeParamUseCase<Long, Date?, Date?, Unit> {
  override val executor: UseCaseExecutor get() {
    return dispatcher
  }

  override fun buildSingle(cardId: Long, startDate: Date?, endDate: Date?): Single<Unit> {
    // a missing date is sent as an empty string
    val startDateFormat = startDate?.let { createDateFormat().format(it) } ?: ""
    val endDateFormat = endDate?.let { createDateFormat().format(it) } ?: ""

    // CardDateUpdater receives the original Date values, nulls included, not the formatted
    // strings.
    val single = apiProvider.create(apiProvider.apiClass)
      .updateCareerDate(cardId, startDateFormat, endDateFormat)
      .doOnComplete(CardDateUpdater(this, cardId, startDate, endDate))
      .toSingleDefault(Unit)
    return screenStateStore.withBuffer(single, ProgressType.ALL)
  }
}
