package app.sync

import app.api.ApiBuilder
import app.api.DownloadsApi
import df.n_2
import jc.q_2
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class WaitCanDownloadUseCase(
    private val apiProvider: ApiBuilder<DownloadsApi>,
    override val dispatcher: UseCaseExecutor
) : ParamUseCase<String> {

    override fun singleFor(reservationCode: String): q_2<*> =
        n_2.a(ef.b.d) {
            // getOrThrow rethrows any caught failure unchanged; no status mapping happens here.
            runCatching {
                apiProvider.create(apiProvider.serviceClass).getInquiry(reservationCode)
            }.getOrThrow()
        }
}
