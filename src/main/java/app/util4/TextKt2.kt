/*
 * Text helpers: spacing out characters, joining name parts in locale order, safe Long parsing, and
 * shifting kana characters by code.
 */
package app.util4

import android.content.Context
import android.net.Uri

/**
 * Each character is followed by one space, trailing space included: "ab" appends "a b ". A null or
 * empty string appends nothing.
 */
fun appendSpaced(builder: StringBuilder, string: String?) {
    if (string == null) {
        return
    }
    if (string.isNotEmpty()) {
        for (char in string) {
            builder.append(char)
            builder.append(" ")
        }
    }
}

/**
 * Null or empty parts are dropped before joining. With parts "A" (family) and "B" (given), the
 * Japanese locale gives "A B" and others give "B A" when the separator is a space. If both parts
 * are empty the result is "".
 */
fun joinNonEmpty(context: Context, familyName: String?, givenName: String?, separator: String) = if (isJapaneseLocale()) {
    listOf(familyName, givenName).filterNot { it.isNullOrEmpty() }.joinToString(separator)
} else {
    listOf(givenName, familyName).filterNot { it.isNullOrEmpty() }.joinToString(separator)
}

/**
 * Returns null for any NumberFormatException, such as "12a" or a value above Long.MAX_VALUE.
 */
fun String.toLongOrNull(): Long? = try {
    toLong()
} catch (e: NumberFormatException) {
    null
}

/**
 * Characters with codes from 12449 up to, but not including, 12532 move down by 96, so 12449
 * becomes 12353. All others stay the same, and the result is the exact range toKatakana raises
 * back.
 */
fun String.toHiragana(): String = map { if (it.code in 12449 until 12532) it - 96 else it }.joinToString("")

fun String.toKatakana(): String = map { if (it.code in 12353 until 12436) it + 96 else it }.joinToString("")

/**
 * Uri String をパースするextension関数
 */
fun String.parseUri(): Uri {
    return Uri.parse(this)
}
