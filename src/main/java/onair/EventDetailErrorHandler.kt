/*
 * Records a failed event-detail load in the fetcher's state store: Deleted for the EventNotFound
 * error and NetworkError for any other failure.
 */
package onair

import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.common.domain.usecase.onAir.LoadEventDetailUseCase
import net.dorviria.domain.onAir.OnAirEventId
import eventpreview.OnAirState

class EventDetailErrorHandler(
  val presenter: OnAirEventDetailFetcher,
  val eventId: OnAirEventId
) : Consumer<Throwable> {
  override fun accept(
    it: Throwable
  ) {
    // Compared with ==, so only an error equal to EventNotFound counts as deleted.
    if (it == LoadEventDetailUseCase.EventNotFound) {
      presenter.repository.putState(eventId, OnAirState.Deleted)
    } else {
      presenter.repository.putState(eventId, OnAirState.NetworkError)
    }
  }
}
