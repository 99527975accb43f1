package app.sync

import app.api.ApiBuilder
import app.api.DownloadsApi
import kotlinx.coroutines.rx3.rxSingle
import jc.q_2
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class WaitCanDownloadUseCase(
    private val apiProvider: ApiBuilder<DownloadsApi>,
    override val dispatcher: UseCaseExecutor
) : ParamUseCase<String, Unit> {

    override fun singleFor(reservationCode: String): q_2<Unit> =
        rxSingle(kotlinx.coroutines.Dispatchers.IO) {
            // getOrThrow rethrows any caught failure unchanged; no status mapping happens here.
            runCatching {
                apiProvider.create(apiProvider.serviceClass).getInquiry(reservationCode)
            }.getOrThrow()
        }
}
