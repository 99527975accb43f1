package exchange

import java.util.Date

/** A smart-exchange token held by the app: its code, when it was published (ISO 8601 text) and when it expires. */
data class SmartExchangeToken(
    val code: String,
    val publishedAt: String,
    val expiredAt: Date?,
) {
    /** The code, under the name the exchange requests send it. */
    val token: String get() = code
}
