/*
 * Starter pack code that is valid only before its expiry, compared in whole epoch seconds.
 */
package starterpack

import java.util.Date

data class StarterPackCode(
    val code: String,
    val expiresAt: Long, // seconds since the epoch
) {
    fun isValid(now: Date): Boolean {
        return (code.length != 0 || expiresAt != 0L) && now.time / 1000 < expiresAt
    }
}
