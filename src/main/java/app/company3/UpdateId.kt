/*
 * Wraps an update's Long id; toString prints only the number, so UpdateId(42) gives "42".
 */
package app.company3

public data class UpdateId(public val value: Long) {
    override fun toString(): String = value.toString()
}
