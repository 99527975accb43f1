/*
 * Plain value holder for a card candidate; every field has a default.
 */
package mycard

data class LatestCardCandidate(
    val id: String = "",
    val imageUrl: String = "",
    val companyName: String = "",
    val title: String = "",
    val department: String = "",
)
