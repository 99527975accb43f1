/*
 * Holds an access token and refresh token as one immutable value.
 */
package app.auth

data class OAuthTokens(
        val accessToken: String,
        val refreshToken: String)
