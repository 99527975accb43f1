/*
 * Serializable wrapper decoding a JSON object whose only key is link.
 */
package retrofit.model

import kotlinx.serialization.Serializable

@Serializable
data class LinkContainer(
    val link: Link
)
