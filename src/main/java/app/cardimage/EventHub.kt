/*
 * Passes each handled Exchanged event to subscribers of result through a PublishRelay, which keeps
 * no past events. share() makes one upstream subscription, so hasStarted turns on with the first
 * subscriber and off when the last one disposes; isEnabled reports it.
 */
package app.cardimage

import com.jakewharton.rxrelay3.PublishRelay
import exchange3.ExchangeHandler
import exchange3.Exchanged
import io.reactivex.rxjava3.core.Observable

class EventHub : ExchangeHandler {
  private var hasStarted = false
  private val eventSubject = PublishRelay.create<Exchanged>()

  override fun handle(event: Exchanged) {
    eventSubject.accept(event)
  }

  override val result: Observable<Exchanged> = eventSubject
    .doOnSubscribe { hasStarted = true }
    .doOnDispose { hasStarted = false }
    .share()
    .hide()

  override fun isEnabled(): Boolean = hasStarted
}
