/*
 * Holds one country decoded from JSON, mapping snake_case keys onto camelCase properties.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the four properties is nullable or has a default, so decoding fails if any key is
 * missing.
 */
@Serializable
@SerialName("net.dorviria.net.retrofit.model.Country")
data class Country(
        val code: String,

        val name: String,

        @SerialName("time_zones")
        val timeZones: List<String>,

        @SerialName("phone_country_code")
        val phoneCountryCode: String
)
