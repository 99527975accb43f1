/*
 * Wraps a string whose toString returns the bare value, unlabelled.
 */
package tokens

data class RawValue(val rawValue: String) {
    override fun toString(): String = rawValue
}
