package app.progress

import app.cytatia.ExchangeEvent
import app.cytatia.ExchangeEventSink
import vc.l0_2

/**
 * Events passed to send reach subscribers through stream.
 */
class ProgressEventHolder : ExchangeEventSink {
    val eventSubject: s7.b<ExchangeEvent> = s7.b.H(ExchangeEvent.Reset)

    // Shared stream of the events, connected while it has subscribers
    override val stream = l0_2(eventSubject.u())

    /**
     * Every event goes into eventSubject, which feeds stream.
     */
    override fun send(event: ExchangeEvent) {
        eventSubject.accept(event)
    }
}
