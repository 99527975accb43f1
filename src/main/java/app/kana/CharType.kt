/*
 * Sorts names into four first-character kinds; lower index sorts first.
 */
package app.kana

/**
 * 先頭文字の種類。indexは種類ごとの並び順
 */
enum class CharType(val index: Int) {
    HIRAGANA(index = 1),
    ALPHABET(index = 2),
    NUMBER(index = 3),
    OTHER(index = 4) ; companion object
}
