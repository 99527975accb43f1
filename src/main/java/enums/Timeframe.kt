/*
 * Maps timeframe codes to constants; of falls back to UNKNOWN, so of(7) gives UNKNOWN.
 */
package enums

enum class Timeframe(val value: Int) {
    UNKNOWN(0),
    SOON(1),
    IN_THREE_MONTHS(2),
    IN_SIX_MONTHS(3);

    companion object {
        @JvmStatic
        fun of(value: Int): Timeframe =
            entries.find { it.value == value } ?: UNKNOWN
    }
}
