package app.about

import java.io.Serializable

/**
 * Implements Serializable so instances can go through Java serialization; only name and hash are
 * required.
 */
@Suppress("ImplicitNullableNothingType")
internal data class SerializableLicense(
    val name: String,
    val url: String?,
    val year: String?,
    val spdxId: String?,
    val licenseContent: String?,
    val hash: String,
) : Serializable
