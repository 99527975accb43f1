package linkify

import android.util.Patterns
import java.util.regex.Pattern

/** The patterns that the screens hand to Linkify for links in free text. */
object LinkPatterns {
    /** Web addresses, with or without a scheme. */
    @JvmField
    val URL_PATTERN: Pattern = Patterns.WEB_URL

    /** The links of a company's description: its web addresses. */
    @JvmField
    val LINK: Pattern = URL_PATTERN

    /** Phone numbers, linked with the tel: scheme. */
    @JvmField
    val PHONE_NUMBER: Pattern = Patterns.PHONE
}
