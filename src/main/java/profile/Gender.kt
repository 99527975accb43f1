/*
 * Maps stored integer codes to gender constants.
 */
package profile

enum class Gender(val rawValue: Int) {
    UNKNOWN(0),
    MALE(1),
    FEMALE(2),
    ;

    companion object {
        /**
         * Any unmatched code, such as 7, yields UNKNOWN.
         */
        fun fromRawValue(rawValue: Int): Gender =
            entries.find { it.rawValue == rawValue } ?: UNKNOWN
    }
}
