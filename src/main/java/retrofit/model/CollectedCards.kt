/*
 * Wraps the list of EvdeNoResult entries read from or written to the JSON key collected_cards.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("net.dorviria.net.retrofit.model.CollectedCards")
data class CollectedCards(@SerialName("collected_cards") val collectedCards: List<EvdeNoResult>)
