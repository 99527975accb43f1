/*
 * Holds one company tag suggestion: the company's id and name, the tag name, the address and the
 * logo URL.
 */
package app.companytag

data class CompanyTagCandidate(
    val companyId: String,
    val companyName: String,
    val tagName: String,
    val address: String,
    val logoUrl: String
)
