package app.network.profile

import app.api.ApiBuilder
import app.api.ApiError
import app.api.MeApi
import kotlinx.coroutines.rx3.await
import error.toDomainError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.internal.http2.ConnectionShutdownException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException

class PropertiesNetworkRepository constructor(private val provider: ApiBuilder<MeApi>) {
    suspend fun updateCountryCode(countryCode: String): Result<Unit> {
        return try {
            // The request and await() run on the IO dispatcher; the result is handled back in the
            // caller's context.
            withContext(Dispatchers.IO) {
                provider.create().setCountry(countryCode).await()
            }
            // Reached only if await() returned without throwing; success carries no data.
            Result.success(Unit)
        } catch (e: Throwable) {
            // Only connection and API failures become a failed result; anything else is rethrown
            val error = e.toDomainError()
            if (error is ApiError || error is SocketTimeoutException || error is ConnectException || error is UnknownHostException || error is ConnectionShutdownException || error is CertPathValidatorException || error is SSLHandshakeException || error is CertificateException) {
                Result.failure(error)
            } else {
                throw error
            }
        }
    }
}
