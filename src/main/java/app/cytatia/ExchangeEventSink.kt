/*
 * Pairs an observable stream of exchange events with a way to send events.
 */
package app.cytatia

import io.reactivex.rxjava3.core.Observable

interface ExchangeEventSink {
  val stream: Observable<out ExchangeEvent>
  fun send(event: ExchangeEvent)
}
