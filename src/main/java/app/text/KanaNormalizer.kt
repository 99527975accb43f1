/*
 * Normalizes text by applying NFKC, then mapping kana through kanaMap so that several kana forms
 * become one hiragana each. Characters that Patterns.startsWithLetter accepts are uppercased.
 */
package app.text

import app.util4.Patterns
import java.text.Normalizer

object KanaNormalizer {
    // Folds katakana and small kana into plain hiragana; characters matched by Patterns are uppercased
    fun normalizeKana(string: String): String {
        // NFKC first turns half-width katakana into full-width forms, so the range checks below
        // catch them as well.
        val normalizedString = Normalizer.normalize(string, Normalizer.Form.NFKC)
        val normalizedCharacters: MutableList<Char> = ArrayList(normalizedString.length)

        for (i in normalizedString.indices) {
            var character = normalizedString[i]
            // 'ヵ', 'ヶ' and 'ヴ' have their own branches because they lie outside the two ranges
            // checked first. Any other character that Patterns does not accept passes through
            // unchanged.
            when (character) {
                in 'ァ' until 'ヴ' -> character = kanaMap[character.code - 12449]
                in 'ぁ' until 'ゔ' -> character = kanaMap[character.code - 12353]
                'ヵ' -> character = 'か'
                'ヶ' -> character = 'け'
                'ヴ' -> character = 'う'
                else -> if (Patterns.startsWithLetter(character.toString())) character = character.uppercaseChar()
            }

            // Each input character yields exactly one output character, so the result has the
            // length of the NFKC form, not of the original string.
            normalizedCharacters.add(character)
        }

        return normalizedCharacters.joinToString("")
    }

    // Indexed by the offset from 'ぁ' (or 'ァ')
    private val kanaMap = charArrayOf(
        'あ', 'あ', 'い', 'い',
        'う', 'う', 'え', 'え',
        'お', 'お', 'か', 'か',
        'き', 'き', 'く', 'く',
        'け', 'け', 'こ', 'こ',
        'さ', 'さ', 'し', 'し',
        'す', 'す', 'せ', 'せ',
        'そ', 'そ', 'た', 'た',
        'ち', 'ち', 'つ', 'つ',
        'つ', 'て', 'て', 'と',
        'と', 'な', 'に', 'ぬ',
        'ね', 'の', 'は', 'は',
        'は', 'ひ', 'ひ', 'ひ',
        'ふ', 'ふ', 'ふ', 'へ',
        'へ', 'へ', 'ほ', 'ほ',
        'ほ', 'ま', 'み', 'む',
        'め', 'も', 'や', 'や',
        'ゆ', 'ゆ', 'よ', 'よ',
        'ら', 'り', 'る', 'れ',
        'ろ', 'わ', 'わ', 'ゐ',
        'ゑ', 'を', 'ん', 'う',
        'か', 'け'
    )
}
