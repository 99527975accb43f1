/*
 * Holds what the mutual-acquaintance list shows: a title, rows, the person's name and company.
 */
package app.persondetail

data class MutualAcquaintanceListInfo(
        val title: String,
        val items: List<PersonState>,
        val personName: String,
        val companyName: String)
