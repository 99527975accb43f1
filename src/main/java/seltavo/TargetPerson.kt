/*
 * Holds a target person's display fields, all of them non-null strings.
 */
package seltavo

data class TargetPerson(
    val name: String,
    val companyName: String,
    val department: String,
    val title: String,
    val cardImage: String
)
