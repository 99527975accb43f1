/*
 * Turns a flow of stored JSON strings into lists of scheduled events by wrapping the upstream
 * string flow and decoding each string it emits. Decoded records become domain events with parsed
 * dates. Each collect call starts its own upstream collection, and lists are emitted in the order
 * the strings arrive.
 */
package p10

import event.ScheduledEvent
import json.parseDateOrThrow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import net.dorviria.domain.event.EventId

// Decodes each stored JSON string into events, or an empty list when it can't be decoded
internal class EventListFlow(
    val upstream: PreferenceStringFlow
) : Flow<List<ScheduledEvent>> {
    override suspend fun collect(collector: FlowCollector<List<ScheduledEvent>>) {
        upstream.collect(object : FlowCollector<String> {
            override suspend fun emit(value: String) {
                val events: List<ScheduledEvent> = try {
                    Json.decodeFromString(
                        ListSerializer(EventData.serializer()),
                        value
                    ).map { eventData ->
                        ScheduledEvent(
                            EventId(eventData.eventId),
                            eventData.name,
                            eventData.startAt.parseDateOrThrow(),
                            eventData.endAt.parseDateOrThrow(),
                            eventData.landingPageUrl,
                            eventData.entered
                        )
                    }
                } catch (ex: SerializationException) {
                    // Malformed JSON yields an empty list instead of ending the flow, so later
                    // strings are still decoded.
                    emptyList()
                }
                // Emits once per upstream string, so identical strings still produce repeated
                // lists.
                collector.emit(events)
            }
        })
    }
}
