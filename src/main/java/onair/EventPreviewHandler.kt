package onair

import mc.e_2
import net.dorviria.domain.onAir.OnAirEventId
import eventpreview.OnAirState

class EventPreviewHandler(
  val presenter: OnAirEventDetailFetcher,
  val eventId: OnAirEventId
) : e_2<Unit> {
  override fun accept(it: Unit) {
    // EventPreview makes later loads of this event return at once.
    presenter.repository.putState(eventId, OnAirState.EventPreview)
  }
}
