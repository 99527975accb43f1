/*
 * Wraps a string so that printing or interpolating it yields only the bare value.
 */
package app.feed.post

data class RawStringValue(val rawValue: String) {
    override fun toString(): String = rawValue
}
