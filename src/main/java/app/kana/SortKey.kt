/*
 * Orders names by the kind of their first character, then by name. Keys with the same first
 * character are equal.
 */
package app.kana

/**
 * 先頭文字の種類順、同じ種類なら名前順に並べるキー。等価性は先頭文字で判定する
 */
class SortKey(val name: String) : Comparable<SortKey> {
    val type: CharType

    init {
        val firstChar: Char? = name.firstOrNull()
        // An empty name has a null first character, matches no range, and becomes OTHER.
        type = when (firstChar) {
            in '\u3041'..'\u3094' -> CharType.HIRAGANA
            in 'A'..'Z', in 'a'..'z', in '\uFF21'..'\uFF3A', in '\uFF41'..'\uFF5A' -> CharType.ALPHABET
            in '0'..'9', in '\uFF10'..'\uFF19' -> CharType.NUMBER
            else -> CharType.OTHER
        }
    }

    fun firstChar(): Char? {
        return when (type) {
            // This never throws on an empty name, because these three types are only chosen when a
            // first character exists.
            CharType.HIRAGANA, CharType.ALPHABET, CharType.NUMBER -> name.first()
            CharType.OTHER -> null
        }
    }

    override operator fun compareTo(other: SortKey): Int {
        // For example, "あい" (HIRAGANA, 1) sorts before "B" (ALPHABET, 2), while "b" and "a"
        // compare by name.
        return if (type == other.type) name.compareTo(other.name) else type.index.compareTo(other.type.index)
    }

    /**
     * Every OTHER key has a null firstChar(), so "!a" and "?b" are equal and share hash 0.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is SortKey) {
            false
        } else firstChar() == other.firstChar()
    }

    override fun hashCode(): Int {
        return firstChar()?.hashCode() ?: 0
    }
}
