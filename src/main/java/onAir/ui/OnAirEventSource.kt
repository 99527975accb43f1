/*
 * Exposes one on-air event as a state source. The repository stream for that id is mapped through
 * eventPreviewMapper into an optional preview item and shared among subscribers. Its latest
 * emission is cached so that value can be read synchronously.
 */
package onair.ui

import app.onair2.OnAirEventRepository
import io.reactivex.rxjava3.core.Observable
import app.velririo.eventPreviewMapper
import net.dorviria.domain.onAir.OnAirEventId
import observable.store.StateSource
import option.NoneOption
import option.Option
import preview.EventPreviewItem

class OnAirEventSource(
  onAirEventId: OnAirEventId,
  eventRepository: OnAirEventRepository,
) : StateSource<Option<EventPreviewItem?>> {

  override val value: Option<EventPreviewItem?>
    get() = state

  /**
   * Stays NoneOption until the first emission, and is updated only while observe() has a
   * subscriber.
   */
  internal var state: Option<EventPreviewItem?> = NoneOption

  // Remembers the latest emission as the current value and shares one upstream subscription.
  internal val flow: Observable<Option<EventPreviewItem?>> = eventRepository.observe(onAirEventId).toObservable().map<Option<EventPreviewItem?>> { it.map(eventPreviewMapper) }.doOnNext({ state = it }).publish().refCount()

  override fun observe(): Observable<Option<EventPreviewItem?>> {
    return flow
  }
}
