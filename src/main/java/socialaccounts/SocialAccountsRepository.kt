/*
 * Asks the social-account API whether a login email address is already in use and wraps the answer
 * in a Result. The request runs on the IO dispatcher. Any throwable is mapped to a domain error.
 * An HTTP 400 counts as an unused address. Network and certificate errors become failures, and
 * anything else is rethrown.
 */
package socialaccounts

import app.api.ApiError
import app.memo.parameter.CheckMailAddressParameter
import app.api.ApiBuilder
import app.api.SocialAccountApi
import error.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import okhttp3.internal.http2.ConnectionShutdownException

class SocialAccountsRepository(private val socialAccountsNetworkDataSource: ApiBuilder<SocialAccountApi>) {

    suspend fun checkLoginMailAddress(email: String): Result<Boolean> {
        return try {
            // A new API instance is built with the builder's error handler on each call.
            val isUsed = withContext(Dispatchers.IO) {
                socialAccountsNetworkDataSource.create(socialAccountsNetworkDataSource.errorHandler).checkLoginEmailAddress(
                    CheckMailAddressParameter(email)
                ).isUsed
            }
            Result.success(isUsed)
        } catch (e: Throwable) {
            // Only ApiError and the listed network and certificate types end up as a Result; any
            // other mapped error is thrown to the caller.
            when (val domainError = ErrorMapper.toDomainError(e)) {
                is ApiError -> {
                    // 400 エラーの場合は成功として扱う
                    // 定数を直接参照する
                    if (domainError.statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                        // For example, a 400 response returns success(false), so callers read the
                        // address as unused instead of seeing an error.
                        Result.success(false)
                    } else {
                        Result.failure(domainError)
                    }
                }
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException,
                is ConnectionShutdownException,
                is CertPathValidatorException,
                is SSLHandshakeException,
                is CertificateException -> Result.failure(domainError)
                else -> throw domainError
            }
        }
    }
}
