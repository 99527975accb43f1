package app.cytatia

import vc.SharedObservable

interface ExchangeEventSink {
  /**
   * Declared with out so an implementation may expose a stream of a narrower event type.
   */
  val stream: SharedObservable<out ExchangeEvent>
  fun send(event: ExchangeEvent)
}
