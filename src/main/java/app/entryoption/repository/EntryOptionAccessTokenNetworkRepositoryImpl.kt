/*
 * Posts an access token to the entry-form authorization API on the IO dispatcher and returns the
 * outcome as a Result. Thrown errors are first passed through ErrorMapper. Mapped API, network and
 * certificate errors become a failed Result, and any other mapped error is rethrown to the caller.
 * A successful response is converted into an EntryOptionAccessToken that carries the returned
 * token.
 */
package app.entryoption.repository

import app.api.ApiBuilder
import app.api.ApiError
import app.api.EntryFormAuthApi
import app.entryoption.EntryOptionAccessToken
import error.ErrorMapper
import okhttp3.internal.http2.ConnectionShutdownException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EntryOptionAccessTokenNetworkRepositoryImpl(
    val provider: ApiBuilder<EntryFormAuthApi>
) {
    suspend fun postEntryOptionAuthorizationResult(
        accessToken: String
    ): Result<EntryOptionAccessToken> =
        withContext(Dispatchers.IO) {
            try {
                // A service instance is created from the provider's service class on every call,
                // so nothing is cached between requests.
                Result.success(
                    provider.create(provider.serviceClass).submitEntryFormAuthorization(accessToken)
                )
            } catch (e: Throwable) {
                // The type checks below run on the mapped error, so the exception that is rethrown
                // or wrapped may differ from the one that was caught.
                val error = ErrorMapper.map(e)
                // Only network and certificate failures become a failed result; anything else is rethrown
                if (error !is ApiError && error !is SocketTimeoutException && error !is ConnectException &&
                    error !is UnknownHostException && error !is ConnectionShutdownException &&
                    error !is CertPathValidatorException && error !is SSLHandshakeException &&
                    error !is CertificateException
                ) {
                    // Rethrowing here leaves withContext, so the fold below never sees the error
                    // and the caller must handle it.
                    throw error
                }
                Result.failure(error)
            }
        }.fold(
            onSuccess = { Result.success(EntryOptionAccessToken(it.accessToken)) },
            onFailure = { Result.failure(it) }
        )
}
