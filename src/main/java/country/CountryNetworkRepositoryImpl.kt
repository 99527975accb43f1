/*
 * Fetches the available countries from the geography API on the IO dispatcher and returns them as
 * a Result, turning each response entry into a Country. Any thrown error is first passed through
 * ErrorMapper, and the mapped error's type decides whether the caller gets a failed Result or the
 * exception itself.
 */
package country

import app.country2.Country
import error.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.internal.http2.ConnectionShutdownException
import app.api.ApiBuilder
import app.api.ApiError
import app.api.GeographyApi
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException

class CountryNetworkRepositoryImpl(private val provider: ApiBuilder<GeographyApi>) {
  suspend fun getAvailableCountries(): Result<List<Country>> =
      withContext(Dispatchers.IO) {
        try {
          // A new API instance is built on every call, using the provider's own error handler.
          val api = provider.create(provider.errorHandler)
          val res = api.fetchAvailableCountries()
          Result.success(
              res.eightCountries.map {
                // Only code, name and timeZones are carried over, and map keeps the response
                // order.
                Country(it.code, it.name, it.timeZones)
              },
          )
        } catch (e: Throwable) {
          // Only network and API failures become a failed result; anything else is rethrown
          when (val mapped = ErrorMapper.toDomainError(e)) {
            is ApiError,
            is SocketTimeoutException,
            is ConnectException,
            is UnknownHostException,
            is ConnectionShutdownException,
            is CertPathValidatorException,
            is SSLHandshakeException,
            is CertificateException -> Result.failure(mapped)
            else -> throw mapped
          }
        }
      }
}
