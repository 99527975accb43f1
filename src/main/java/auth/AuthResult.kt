package auth

/**
 * The outcome of the Google sign-in for the Gmail link, kept as JSON under SHARED_KEY_GMAIL_AUTH_TOKEN_RESULT:
 * GoogleAuthResultActivity writes it after the token exchange, GoogleAuthActivity reads it when the browser step is over.
 */
data class AuthResult(
    val accessToken: String?,
    val refreshToken: String?,
    val mailAddress: String?,
    val isSuccess: Boolean
)
