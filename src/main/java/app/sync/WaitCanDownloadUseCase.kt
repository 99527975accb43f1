/*
 * Wraps a single inquiry call for the given reservation code in a Single that runs on the IO
 * dispatcher and emits Unit on success.
 */
package app.sync

import app.api.ApiBuilder
import app.api.DownloadsApi
import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.rxjava3.core.Single
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class WaitCanDownloadUseCase(
    private val apiProvider: ApiBuilder<DownloadsApi>,
    override val dispatcher: UseCaseExecutor
) : ParamUseCase<String, Unit> {

    override fun singleFor(reservationCode: String): Single<Unit> =
        rxSingle(kotlinx.coroutines.Dispatchers.IO) {
            runCatching {
                // getOrThrow rethrows any caught failure unchanged, so the subscriber receives it
                // as the Single's error.
                apiProvider.create(apiProvider.serviceClass).getInquiry(reservationCode)
            }.getOrThrow()
        }
}
