/*
 * Immutable inclusive Int span with overlap and value equality, convertible to an IntBounds whose
 * end is one greater.
 */
package app.mention.suggest

class IntSpan(val start: Int, val end: Int) {
    constructor(range: IntRange) : this(range.first, range.last)

    infix fun hull(range: IntSpan): IntSpan? {
        // [1, 3] hull [5, 7] shares nothing, so null results; [1, 6] hull [5, 7] gives [5, 6].
        val list = (start..end) intersect (range.start..range.end)
        // The overlap of the two spans; null when they share no element.
        return list.firstOrNull()?.let { start -> list.lastOrNull()?.let { end -> IntSpan(start, end) } }
    }

    /**
     * Widens the end by one: [2, 5] becomes IntBounds [2, 6]; an end of Int.MAX_VALUE wraps to
     * Int.MIN_VALUE.
     */
    fun toBounds(): IntBounds = IntBounds(start..(end + 1))

    override fun toString(): String = "[$start, $end]"
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IntSpan) {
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
