/*
 * Holds department and title text, a space separator and an emptyGone flag.
 */
package display

data class DisplayDepartmentTitle(
    val department: String,
    val title: String,
    val separator: String = " ",
    val emptyGone: Boolean = true,
)
