/*
 * Loads the own account's email address from the people-me API on the IO dispatcher, taking the
 * address of the first listed social account. Failures pass through ErrorMapper. Mapped API,
 * connection, timeout, host and TLS/certificate errors come back as a failed Result, and any other
 * mapped error is thrown to the caller.
 */
package app.socialaccount

import account2.MyEightAccount
import app.api.ApiBuilder
import app.api.ApiError
import app.api.PeopleMeApi
import error.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.internal.http2.ConnectionShutdownException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException

class SocialAccountRepository(private val provider: ApiBuilder<PeopleMeApi>) {
    suspend fun getMyEightAccount(): Result<MyEightAccount> {
        return withContext(Dispatchers.IO) {
            try {
                // An empty socialAccounts list makes first() throw, and that exception goes
                // through the same catch and mapping as network errors.
                provider.create(provider.serviceClass)
                    .getEightLogin()
                    .let { res ->
                        Result.success(
                            MyEightAccount(
                                emailAddress = res.socialAccounts.first().socialAccount.address,
                            ),
                        )
                    }
            } catch (e: Throwable) {
                val error = ErrorMapper.toDomainError(e)
                // The type check is made on the mapped error rather than the caught exception, so
                // what is returned or thrown depends on what ErrorMapper produces.
                when (error) {
                    is ApiError,
                    is SocketTimeoutException,
                    is ConnectException,
                    is UnknownHostException,
                    is ConnectionShutdownException,
                    is CertPathValidatorException,
                    is SSLHandshakeException,
                    is CertificateException,
                    -> Result.failure(error)

                    else -> throw error
                }
            }
        }
    }
}
