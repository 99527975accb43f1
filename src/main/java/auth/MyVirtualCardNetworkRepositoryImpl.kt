package auth

import app.api.ApiBuilder
import app.api.ApiError
import app.api.MyVirtualCardApi
import error.ErrorMapper
import exchange2.SmartExchangeUrl
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.internal.http2.ConnectionShutdownException

class MyVirtualCardNetworkRepositoryImpl(private val myVirtualCardApi: ApiBuilder<MyVirtualCardApi>) {

    suspend fun getMyVirtualCard(): Result<SmartExchangeUrl> = withContext(Dispatchers.IO) {
        runCatching {
            // A new API instance is built on every call, using the builder's own error handler.
            val api = myVirtualCardApi.create(myVirtualCardApi.errorHandler)
            val virtualCard = api.getVirtualCard()

            SmartExchangeUrl(virtualCard.qrCodeUrl, virtualCard.virtualCardUrl)
        }.onFailure {
            // Network and TLS failures become a failed result; anything else is rethrown
            val error = ErrorMapper.toDomainError(it)
            when (error) {
                is ApiError, is SocketTimeoutException, is ConnectException, is UnknownHostException, is ConnectionShutdownException, is CertPathValidatorException, is SSLHandshakeException, is CertificateException ->
                    return@withContext Result.failure(error)

                else -> throw error
            }
        }
    }
}
