/*
 * Immutable pair of Int endpoints, inclusive at both ends, with membership, overlap and value
 * equality; IntSpan.toBounds builds these with an end one past the span's end.
 */
package app.mention.suggest

class IntBounds(val start: Int, val end: Int) {
    constructor(range: IntRange) : this(range.first, range.last)

    /**
     * Inclusive at both ends, so [2, 5] contains 2 and 5; when start > end nothing is contained.
     */
    operator fun contains(i: Int): Boolean = i <= end && start <= i

    val isNotSingle: Boolean get() = start != end

    override fun toString(): String = "[$start, $end]"

    infix fun hull(range: IntBounds): IntBounds? {
        // Both sides are iterated, so cost grows with range length; [2, 5] hull [4, 9] gives [4,
        // 5].
        val list = (start..end) intersect (range.start..range.end)
        // The overlap of the two bounds; null when they share no element.
        return list.firstOrNull()?.let { start -> list.lastOrNull()?.let { end -> IntBounds(start, end) } }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IntBounds) {
            return false
        }
        if (this.start != other.start) {
            return false
        }
        if (this.end != other.end) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result *= 31
        result += end.hashCode()
        return result
    }
}
