/*
 * Provides a Single that runs on the IO dispatcher, requests a reservation from the downloads API
 * with a fixed argument, and emits the response's reservation_code field as text; some HTTP
 * failures become domain exceptions.
 */
package app.sync

import app.api.ApiBuilder
import app.api.DownloadsApi
import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.rxjava3.core.Single
import net.dorviria.datasource.account.EightNewAccountManager
import net.dorviria.net.exceptions.ServerMaintenanceException
import net.dorviria.net.exceptions.UnauthorizedException
import retrofit2.HttpException
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class GetDateSyncReservationCodeUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<DownloadsApi>,
    private val eightNewAccountManager: EightNewAccountManager
) : SingleUseCase<String> {

    /**
     * This is a getter, so each read builds a new Single, and the request runs only once that
     * Single is subscribed.
     */
    override val single: Single<String>
        get() = rxSingle(kotlinx.coroutines.Dispatchers.IO) {
            runCatching {
                apiProvider.create(apiProvider.serviceClass).getReserve("8")["reservation_code"].asText()
            }.getOrElse {
                // A 401 becomes UnauthorizedException and a 503 becomes
                // ServerMaintenanceException. Any other code, a 400 while an account exists, or a
                // non-HTTP error reaches the rethrow below.
                when (it) {
                    is HttpException -> when (it.code()) {
                        // A 400 is only treated as unauthorized when no account is present.
                        400 -> if (!eightNewAccountManager.hasAccount()) throw UnauthorizedException()
                        401 -> throw UnauthorizedException()
                        503 -> throw ServerMaintenanceException()
                    }
                }
                throw it
            }
        }
}
