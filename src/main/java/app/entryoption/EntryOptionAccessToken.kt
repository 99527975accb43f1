/*
 * Wraps a single access token string for entry option requests.
 */
package app.entryoption

data class EntryOptionAccessToken(
    val accessToken: String
)
