/*
 * Fetches the latest contract once and reduces it to a single ContractStatus. Any thrown error is
 * passed through ErrorMapper. API errors and network or TLS exceptions come back as
 * Result.failure; anything else is rethrown. On success, the first non-null of the google, apple,
 * ticket and subscribed contracts becomes the status, or null when all four are null.
 */
package contractstatus

import app.api.ApiBuilder
import app.api.ApiError
import app.api.ContractApi
import app.premium.LicenseStatus
import app.premium.PurchaseOrigin
import app.contact.ContractStatus
import error.ErrorMapper
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import okhttp3.internal.http2.ConnectionShutdownException

class ContactStatusFetcher(private val apiProvider: ApiBuilder<ContractApi>) {
    suspend fun getContactStatus(): Result<ContractStatus?> {
        // runCatching also catches CancellationException from this suspend call and sends it
        // through the same mapping.
        val contractsLatestResponse = runCatching {
            apiProvider
                .create(apiProvider.errorHandler)
                .fetchLatestContractOnce()
        }.getOrElse {
            // The match is on the mapped error, so a failure is returned only when ErrorMapper
            // yields one of these types.
            return when (val mapped = ErrorMapper.toDomainError(it)) {
                // API エラーと通信系の例外は失敗として返す
                is ApiError,
                is SocketTimeoutException,
                is ConnectException,
                is UnknownHostException,
                is ConnectionShutdownException,
                is CertPathValidatorException,
                is SSLHandshakeException,
                is CertificateException,
                -> Result.failure(mapped)
                // 不明なエラーは握りつぶさずに呼び出し元に上げる
                else -> throw mapped
            }
        }

        // 一番最初にnullでないcontractを選択する（google→apple→ticket→subscribedの順番）
        val contract = with(contractsLatestResponse) {
            // The order of this list sets the priority. For example, with only the apple and
            // ticket contracts present, apple wins.
            listOf(
                contractsLatestResponse.googleContract,
                contractsLatestResponse.appleContract,
                contractsLatestResponse.ticketContract,
                contractsLatestResponse.subscribedContract,
            )
        }.firstOrNull {
            it != null
        }

        return Result.success(
            contract?.let {
                // A missing summary, start or end date becomes an empty string. kind and status
                // are converted through PurchaseOrigin.of and LicenseStatus.of.
                ContractStatus(
                    kind = PurchaseOrigin.of(it.kind),
                    status = LicenseStatus.of(it.status),
                    productName = it.summary.orEmpty(),
                    runFrom = it.runFrom.orEmpty(),
                    runTo = it.runTo.orEmpty(),
                )
            },
        )
    }
}
