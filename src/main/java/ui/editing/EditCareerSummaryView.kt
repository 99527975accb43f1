/*
 * View contract with one no-argument call to show career summary editing.
 */
package ui.editing

interface EditCareerSummaryView {
    fun showEditCareerSummary()
}
