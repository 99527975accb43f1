/*
 * Refreshes an OAuth token by handing the refresh token, client id and secret to the repository
 * unchanged.
 */
package oauth.refresh

import oauth.OAuthNetworkRepository

class RefreshOAuthTokenUseCase(private val oAuthNetworkRepository : OAuthNetworkRepository) {
    suspend fun execute(refreshToken : String, clientId : String, secret : String) =
        oAuthNetworkRepository.refreshToken(refreshToken, clientId, secret)
}
