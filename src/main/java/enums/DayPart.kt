/*
 * Maps day parts to codes 1 to 3; of(4) throws IllegalArgumentException, naming the value.
 */
package enums

enum class DayPart(val rawValue: Int) {
    MORNING(1),
    NOON(2),
    EVENING(3);

    companion object {
        @JvmStatic
        fun of(rawValue: Int): DayPart =
            entries.find { it.rawValue == rawValue }
                ?: throw IllegalArgumentException("value is $rawValue")
    }
}
