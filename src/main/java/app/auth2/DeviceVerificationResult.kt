/*
 * Immutable value of verification flag, challenge fields and URLs; return URL, pin and expiry are
 * nullable.
 */
package app.auth2

data class DeviceVerificationResult(
        val verified: Boolean,
        val state: String,
        val codeChallenge: String,
        val codeChallengeMethod: String,
        val callbackUrl: String,
        val responseType: String,
        val returnUrl: String?,
        val pin: String?,
        val pinExpiredInSeconds: Int?
)
