package app.progress

import app.cytatia.ExchangeEvent
import app.cytatia.ExchangeEventSink
import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * Events passed to send reach subscribers through stream.
 */
class ProgressEventHolder : ExchangeEventSink {
    val eventSubject: BehaviorRelay<ExchangeEvent> = BehaviorRelay.createDefault(ExchangeEvent.Reset)

    // Shared stream of the events, connected while it has subscribers; a late subscriber gets the latest event too
    override val stream = eventSubject.replay(1).refCount()

    /**
     * Every event goes into eventSubject, which feeds stream.
     */
    override fun send(event: ExchangeEvent) {
        eventSubject.accept(event)
    }
}
