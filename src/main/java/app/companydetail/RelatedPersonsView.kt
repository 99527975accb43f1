/*
 * Declares a single view callback that shows all related persons.
 */
package app.companydetail

interface RelatedPersonsView {
    fun showAllRelatedPersons()
}
