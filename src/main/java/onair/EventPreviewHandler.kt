/*
 * On a successful event-detail load, marks the event EventPreview in the fetcher's store, which
 * makes later loads for it return at once.
 */
package onair

import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.domain.onAir.OnAirEventId
import eventpreview.OnAirState

class EventPreviewHandler(
  val presenter: OnAirEventDetailFetcher,
  val eventId: OnAirEventId
) : Consumer<Unit> {
  override fun accept(it: Unit) {
    presenter.repository.putState(eventId, OnAirState.EventPreview)
  }
}
