/*
 * Groups the person names for one company and exchange date.
 */
package app.db

data class CompanyPersons(
    val companyId: String,
    val exchangeDate: String,
    val personNames: ArrayList<String>
)
