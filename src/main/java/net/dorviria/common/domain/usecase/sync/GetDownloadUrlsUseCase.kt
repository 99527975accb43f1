/*
 * Fetches download URLs for the given parameter on the IO dispatcher and emits them as a
 * key-to-text map through an Rx Single. Failed HTTP calls are translated: 401 always becomes
 * UnauthorizedException, 503 becomes ServerMaintenanceException, and 400 becomes
 * UnauthorizedException only when the account manager reports no account. Any other failure is
 * rethrown unchanged. The "downloads" object of a successful response is flattened into a string
 * map and rejected unless five named URL keys are present and non-empty.
 */
package net.dorviria.common.domain.usecase.sync

import app.api.ApiBuilder
import app.api.DownloadsApi
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.rxSingle
import net.dorviria.datasource.account.EightNewAccountManager
import net.dorviria.net.exceptions.ServerMaintenanceException
import net.dorviria.net.exceptions.UnauthorizedException
import retrofit2.HttpException
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class GetDownloadUrlsUseCase @Inject constructor(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<DownloadsApi>,
    private val eightNewAccountManager: EightNewAccountManager,
) : ParamUseCase<String, Map<String, String>> {

    class DownloadDataException(message: String) : Exception(message)

    override val executor: UseCaseExecutor get() = dispatcher

    override fun singleFor(param: String) = rxSingle(Dispatchers.IO) {
        // runCatching holds the failure so onFailure can map HTTP codes first, before getOrThrow
        // rethrows whatever was not mapped.
        val downloadsResponse = runCatching { apiProvider.create().getAccess(param) }
        downloadsResponse
            .onFailure { e ->
                if (e !is HttpException) {
                    throw e
                }
                when (e.code()) {
                    // A 400 while an account exists throws nothing here, so getOrThrow below
                    // rethrows the original HttpException.
                    HttpURLConnection.HTTP_BAD_REQUEST ->
                        if (!eightNewAccountManager.hasAccount()) {
                            throw UnauthorizedException()
                        }
                    HttpURLConnection.HTTP_UNAUTHORIZED ->
                        throw UnauthorizedException()
                    HttpURLConnection.HTTP_UNAVAILABLE ->
                        throw ServerMaintenanceException()
                }
            }

        // Every field of "downloads" is kept as key to asText(), so keys beyond the five checked
        // also reach the caller.
        val downloads = downloadsResponse.getOrThrow()["downloads"]
            .fields()
            .asSequence()
            .associate { it.key to it.value.asText() }

        // A missing key yields null and an empty text yields "", and isNullOrEmpty rejects both.
        if (
            downloads["cards_url"].isNullOrEmpty() ||
            downloads["people_url"].isNullOrEmpty() ||
            downloads["labels_url"].isNullOrEmpty() ||
            downloads["labellings_url"].isNullOrEmpty() ||
            downloads["memos_url"].isNullOrEmpty()
        ) {
            // URLが5つ取れてくるはずだが、ないものがあれば失敗としてみなす
            throw DownloadDataException("error")
        }

        return@rxSingle downloads
    }
}
