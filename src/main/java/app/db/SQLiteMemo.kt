/*
 * One memo row: its id, owning person, text and date string.
 */
package app.db

data class SQLiteMemo(
    val id: Long,
    val personId: Long,
    val text: String,
    val date: String,
)
