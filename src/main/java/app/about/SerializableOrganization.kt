/*
 * Holds an organization's name and optional URL as a Serializable value.
 */
package app.about

import java.io.Serializable

internal data class SerializableOrganization(
    val name: String,
    val url: String?,
) : Serializable
