/*
 * Decodes one link record; id, url and title have no defaults and are non-null, so a missing or
 * null key fails decoding.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("net.dorviria.net.retrofit.model.Link")
data class Link(
    @SerialName("id") val id: Long,
    @SerialName("url") val url: String,
    @SerialName("title") val title: String
)
