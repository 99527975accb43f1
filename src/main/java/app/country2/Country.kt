/*
 * Holds one country's code, display name and list of time zones.
 */
package app.country2

data class Country(
    val code: String,
    val name: String,
    val timeZones: List<String>,
)
