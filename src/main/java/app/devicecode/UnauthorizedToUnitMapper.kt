package app.devicecode

import app.api.ApiError
import jc.q_2
import mc.h_2
import java.net.HttpURLConnection
import io.reactivex.rxjava3.core.Single

object UnauthorizedToUnitMapper : h_2<Throwable, q_2<Unit>> {
    override fun apply(error: Throwable): q_2<Unit> =
            if (error is ApiError && error.hasStatus(HttpURLConnection.HTTP_UNAUTHORIZED)) {
                // an unauthorized response is treated as success
                Single.just(Unit)
            } else {
                // Any other error, including non-ApiError throwables, is passed on unchanged as a
                // failure.
                Single.error(error)
            }
}
