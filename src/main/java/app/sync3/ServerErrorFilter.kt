package app.sync3

import io.reactivex.rxjava3.functions.Function
import app.api.ApiError

/**
 * Example: status 503 is rethrown; 404 or a throwable that is not an ApiError returns false.
 */
class ServerErrorFilter : Function<Throwable, Boolean> {
    override fun apply(throwable: Throwable): Boolean {
        val apiError = if (throwable is ApiError) throwable else null
        val statusCode = apiError?.statusCode
        // Server-side (5xx) failures are propagated; anything else counts as unsuccessful.
        if (statusCode != null && statusCode >= 500 && statusCode < 600) {
            throw throwable
        }
        return false
    }
}
