package auth

import app.api.ApiError
import app.api.SmartExchangeApi
import error.ErrorMapper
import exchange.SmartExchangeToken
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import okhttp3.internal.http2.ConnectionShutdownException

suspend fun SmartExchangeNetworkRepositoryImpl.revokeToken(token: SmartExchangeToken): Result<Unit> {
    return try {
        // Both the token string and its publishedAt value are sent; success is returned only when
        // awaitResult completes without throwing.
        awaitResult(sxApi.create().revokeToken(token.token, token.publishedAt))
        Result.success(Unit)
    } catch (e: Throwable) {
        // API and network errors become a failed Result; anything else is rethrown.
        when (val domainError = e.toDomainError()) {
            is ApiError, is SocketTimeoutException, is ConnectException, is UnknownHostException, is ConnectionShutdownException,
            is CertPathValidatorException, is SSLHandshakeException, is CertificateException
                -> Result.failure(domainError)
            else -> throw domainError
        }
    }
}
