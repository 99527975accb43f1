/*
 * Models one upcoming event decoded from JSON; start_at and end_at stay raw strings rather than
 * parsed time types.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpcomingEvent(
    val id: String,
    val name: String,
    @SerialName("start_at") val startAt: String,
    @SerialName("end_at") val endAt: String,
    @SerialName("landing_page_url") val landingPageUrl: String,
    val received: Boolean,
) {
    companion object
}
