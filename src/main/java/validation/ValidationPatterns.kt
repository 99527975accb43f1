/*
 * Holds precompiled regular expressions for input checks. The ^ and $ anchors require the whole
 * string to match, and + rejects the empty string.
 */
package validation

import java.util.regex.Pattern

object ValidationPatterns {

    /**
     * 数字のみの文字列にマッチするパターン
     */
    @JvmField
    val DIGITS_PATTERN: Pattern = Pattern.compile("^[0-9]+$")

    /**
     * 半角小文字、数字、`.` （ドット）、`-` （ハイフン）、`_` （アンダーバー）のみから成る1文字以上の文字列にマッチするパターン
     */
    @JvmField
    val LOWERCASE_ID_PATTERN: Pattern = Pattern.compile("^[a-z0-9.\\-_]+$")

}
