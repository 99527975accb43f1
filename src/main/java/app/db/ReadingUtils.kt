package app.db

import android.text.TextUtils
import app.util4.Patterns
import java.util.Locale

object ReadingUtils {
    fun firstKana(s: String?): String {
        // Only the first char is used; null or empty gives an empty string.
        return if (TextUtils.isEmpty(s)) "" else normalizeKanaChar(s!![0])
    }

    fun firstCodePoint(s: String?): Int {
        // Null or empty gives -1.
        return if (TextUtils.isEmpty(s)) -1 else normalizeKanaChar(s!![0]).codePointAt(0)
    }

    /** The whole string normalized char by char as normalizeKanaChar does, for sorting names. */
    fun sortKey(s: String?): String = s.orEmpty().map(::normalizeKanaChar).joinToString("")

    fun normalizeKanaChar(c: Char): String {
        val sb = StringBuilder()
        // Katakana from U+30A1 up to (not including) U+30F4 are looked up in the kana table
        if (c in 'ァ'.code.toChar() until 'ヴ'.code.toChar()) {
            // 'ァ' maps to index 0, so the table needs 0x30F4 - 0x30A1 = 83 entries.
            sb.append(CardDao.Companion.kanaIndex.get(c.code - 0x30a1))
        } else if (c != 'ヵ'.code.toChar()) {
            if (c != 'ヶ'.code.toChar()) {
                if (c != 'ヴ'.code.toChar()) {
                    if (Patterns.startsWithLetter(c.toString())) {
                        // Uses the device locale, so results can differ by locale.
                        val upper = c.toString().uppercase(Locale.getDefault())
                        sb.append(upper)
                    } else {
                        sb.append(c)
                    }
                } else {
                    sb.append('う')
                }
            } else {
                sb.append('け')
            }
        } else {
            sb.append('か')
        }
        return sb.toString()
    }
}
