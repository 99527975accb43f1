/*
 * Loads the profile and saves the job-change intention through the profile API, building a fresh
 * API from the builder on every call. Profile loading wraps the mapped profile in a Result and
 * turns known network, TLS and API errors into failures. The intention update returns the API's
 * Completable directly, with no error mapping.
 */
package app.network.profile

import app.api.ApiBuilder
import app.api.ApiError
import app.api.ProfileApi
import enums.IntentType
import enums.Timeframe
import error.toDomainError
import mapper.PersonDtoMapper
import okhttp3.internal.http2.ConnectionShutdownException
import profile.MyProfile2
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import io.reactivex.rxjava3.core.Completable

class ProfileNetworkRepository(private val provider: ApiBuilder<ProfileApi>) {
    suspend fun getProfile(forceUpdate: Boolean): Result<MyProfile2> {
        return try {
            // forceUpdate is passed on as noCache, so true asks the API not to serve cached data.
            val profile = provider.create().fetchProfile(noCache = forceUpdate)
            Result.success(PersonDtoMapper.toPersonDetail(profile))
        } catch (e: Throwable) {
            // Only connection and API failures become a failed result; anything else is rethrown
            val error = e.toDomainError()
            // For example, a SocketTimeoutException after mapping becomes Result.failure, while an
            // IllegalStateException is thrown to the caller.
            if (error is ApiError || error is SocketTimeoutException || error is ConnectException || error is UnknownHostException || error is ConnectionShutdownException || error is CertPathValidatorException || error is SSLHandshakeException || error is CertificateException) {
                Result.failure(error)
            } else {
                throw error
            }
        }
    }

    /** Saves the own job-change intention (status and timing codes) on the server. */
    fun updateJobChangeIntention(status: IntentType, timing: Timeframe): Completable =
        provider.create().updateJobChangeIntention(status.value, timing.value)
}
