/*
 * Serializable form of one stored event, with start and end times kept as formatted strings.
 */
package p10

import kotlinx.serialization.Serializable

@Serializable
data class EventData(
    val eventId: String,
    val name: String,
    val startAt: String,
    val endAt: String,
    val landingPageUrl: String,
    val entered: Boolean,
)
