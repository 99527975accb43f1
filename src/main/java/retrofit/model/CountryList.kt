/*
 * Wraps the JSON object whose eight_countries array decodes into a list of Country values.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This key is required, and an empty array gives an empty list.
 */
@Serializable
@SerialName("net.dorviria.net.retrofit.model.CountryList")
data class CountryList(
        @SerialName("eight_countries")
        val eightCountries: List<Country>
)
