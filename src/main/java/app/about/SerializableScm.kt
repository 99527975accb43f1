/*
 * Holds optional source-control connection, developer connection and URL strings as a Serializable
 * value.
 */
package app.about

import java.io.Serializable

@Suppress("ImplicitNullableNothingType")
internal data class SerializableScm(
    val connection: String?,
    val developerConnection: String?,
    val url: String?,
) : Serializable
