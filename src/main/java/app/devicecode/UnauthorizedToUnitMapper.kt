/*
 * Error-resume function: an ApiError with status 401 becomes Unit, and any other throwable is
 * emitted again.
 */
package app.devicecode

import app.api.ApiError
import io.reactivex.rxjava3.functions.Function
import java.net.HttpURLConnection
import io.reactivex.rxjava3.core.Single

object UnauthorizedToUnitMapper : Function<Throwable, Single<Unit>> {
    override fun apply(error: Throwable): Single<Unit> =
            if (error is ApiError && error.hasStatus(HttpURLConnection.HTTP_UNAUTHORIZED)) {
                // an unauthorized response is treated as success
                Single.just(Unit)
            } else {
                // For example, a 500 ApiError or an IOException still fails the stream.
                Single.error(error)
            }
}
