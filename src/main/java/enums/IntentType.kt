/*
 * Maps intent codes to constants; of returns UNKNOWN for any unlisted code, for example 1.
 */
package enums

enum class IntentType(val value: Int) {
    UNKNOWN(0),
    JUST_INTEND(2),
    DO_SOMEDAY(3),
    NOTHING(4);

    companion object {
        @JvmStatic
        fun of(value: Int): IntentType =
            entries.find { it.value == value } ?: UNKNOWN
    }
}
