package oauth

import app.api.ApiBuilder
import app.api.OAuthService
import retrofit.model.OAuthTokens

/** The token endpoint of the app's OAuth server, for renewing the access token with the refresh token. */
class OAuthNetworkRepository(private val apiProvider: ApiBuilder<OAuthService>) {

    /** A failed request (no connection, refused token) comes back as a failure, not thrown. */
    suspend fun refreshToken(refreshToken: String, clientId: String, secret: String): Result<OAuthTokens> =
        runCatching { apiProvider.create().refreshToken(refreshToken, clientId, secret, "refresh_token") }
}
