/*
 * Turns string index keys into SharedContactGroup items. YearMonthKeyParser reads a year and month
 * into an ExchangedDate; KanaAlphabetKeyParser reads a numeric code into a person-name entry
 * holding a kana head, a letter, a placeholder or a divider.
 */
package index

import app.person.SharedContactGroup

abstract class KeyParser {
    abstract fun parseKey(originalKey: String): SharedContactGroup.SharedContactItem

    object YearMonthKeyParser : KeyParser() {
        override fun parseKey(originalKey: String): SharedContactGroup.SharedContactItem {
            // Characters 0..3 are the year and 5..6 the month, with index 4 skipped, so month
            // digits 07 give 7; keys shorter than 7 characters throw
            // StringIndexOutOfBoundsException and non-digits NumberFormatException.
            val year = originalKey
                .substring(0, 4)
                .toInt()
            val month = originalKey
                .substring(5, 7)
                .toInt()
            return SharedContactGroup.SharedContactItem.ExchangedDate(
                year = year,
                month = month,
            )
        }
    }

    object KanaAlphabetKeyParser : KeyParser() {
        /**
         * Split into one-character strings so index 0 holds the first head.
         */
        private val kanaHeads = "あかさたなはまやらわ"
            .toCharArray()
            .map(Char::toString)
        private val alphabetHeads = ('A'..'Z').map(Char::toString)

        override fun parseKey(originalKey: String): SharedContactGroup.SharedContactItem {
            // A non-numeric key throws NumberFormatException here.
            val key = originalKey.toInt()
            return when {
                // Both ranges map to Character entries, e.g. 103 gives C as index 2 of the
                // letters; 303 and 304 give fixed entries and any other code throws.
                key in 11..20 ||
                key in 101..126 -> SharedContactGroup.SharedContactItem.PersonName(
                    SharedContactGroup.IndexEntry.Character(
                        getKanaAlphabet(key) ?: throw IllegalArgumentException()
                    )
                )
                key == 303 -> {
                    SharedContactGroup.SharedContactItem.PersonName(
                        SharedContactGroup.IndexEntry.Placeholder
                    )
                }
                key == 304 -> {
                    SharedContactGroup.SharedContactItem.PersonName(
                        SharedContactGroup.IndexEntry.Divider
                    )
                }
                else -> {
                    throw IllegalArgumentException()
                }
            }
        }

        // 11..20 map to the kana heads, 101..126 to the letters A..Z
        private fun getKanaAlphabet(key: Int): String? {
            return when (key) {
                in 11..20 ->
                    kanaHeads[key - 11]
                in 101..126 ->
                    alphabetHeads[key - 101]
                else ->
                    null
            }
        }
    }
}
