package json

import android.util.Patterns
import java.util.regex.Pattern

/** A web address, with or without a scheme. */
@JvmField
val WEB_URL_PATTERN: Pattern = Patterns.WEB_URL
