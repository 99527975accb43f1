/*
 * Pairs a postal code with its address text.
 */
package display

data class DisplayAddress(
    val postalCode: String,
    val address: String,
)
