/*
 * Pairs a purchase's signature with its raw JSON text, both kept as strings.
 */
package app.premium

data class PurchaseBasic(
        val signature : String ,
        val originalJson: String
)
