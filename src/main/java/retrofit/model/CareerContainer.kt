/*
 * Wraps one Career under the JSON key "career", so payloads shaped like {"career": {...}} decode
 * directly.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("net.dorviria.net.retrofit.model.CareerContainer")
data class CareerContainer(
    @SerialName("career") val career: Career
)
