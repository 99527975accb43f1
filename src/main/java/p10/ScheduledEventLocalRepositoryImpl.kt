/*
 * Persists scheduled events as one JSON string in app preferences and exposes them as a flow that
 * re-reads that string after changes. Saving formats each event's dates with a pattern chosen by
 * useRfc822TimeZone, encodes the list of EventData and writes it to eventsInfo. Reading keeps only
 * change notifications for the events key, maps them to Unit and feeds them through
 * PreferenceStringFlow and EventListFlow.
 */
package p10

import app.preferences.AppPreferences
import event.ScheduledEvent
import json.toStore
import json.useRfc822TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.text.SimpleDateFormat
import java.util.Locale

class ScheduledEventLocalRepositoryImpl(val preferences: AppPreferences) : ScheduledEventLocalRepository {
    override fun saveEvents(events: List<ScheduledEvent>) {
        val jsonData = events.map {
            // Z writes an offset such as +0900, while X writes an ISO 8601 offset such as +09.
            val startAtFormat = if (useRfc822TimeZone()) {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.JAPAN)
            } else {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.JAPAN)
            }
            val endAtFormat = if (useRfc822TimeZone()) {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.JAPAN)
            } else {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.JAPAN)
            }
            EventData(
                it.eventId.id,
                it.name,
                startAtFormat.format(it.startAt),
                endAtFormat.format(it.endAt),
                it.landingPageUrl,
                it.entered,
            )
        }
        val encodeToString = Json.encodeToString(ListSerializer(EventData.serializer()), jsonData)
        preferences.eventsInfo = encodeToString
    }

    override fun getStream(): Flow<List<ScheduledEvent>> {
        val stateObservable = preferences.preferences.toStore()
        // startWithItem makes each collection read the stored string once at the start, before any
        // change arrives.
        val flow = stateObservable
            .filter(SharedKeyFilter)
            .map(PairToUnitMapper)
            .startWithItem(Unit)
            .asFlow()
        return flow.preferenceStringFlow().eventListFlow()
    }

    private fun Flow<Unit>.preferenceStringFlow(): PreferenceStringFlow {
        return PreferenceStringFlow(this, this@ScheduledEventLocalRepositoryImpl)
    }

    private fun PreferenceStringFlow.eventListFlow(): EventListFlow {
        return EventListFlow(this)
    }
}
