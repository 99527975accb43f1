/*
 * Converts an HTML string to Spanned text through HtmlCompat, passing the compact and legacy mode
 * flags combined with a bitwise or.
 */
package onair2

import android.text.Spanned
import androidx.core.text.HtmlCompat

class HtmlToSpanned : (String) -> Spanned {
    override fun invoke(text: String): Spanned {
        return HtmlCompat.fromHtml(
            text,
            HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }
}
