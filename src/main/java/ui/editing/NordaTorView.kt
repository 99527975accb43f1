/*
 * View contract for showing a titled NordaTor menu dialog and opening NordaTor editing.
 */
package ui.editing

interface NordaTorView {
    fun showNordaTorMenuDialog(title: String)
    fun openEditNordaTor()
}
