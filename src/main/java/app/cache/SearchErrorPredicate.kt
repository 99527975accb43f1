package app.cache

import app.api.ApiError
import io.reactivex.rxjava3.functions.BiPredicate

object SearchErrorPredicate : BiPredicate<Int, Throwable> {

    /**
     * RetryPredicate's rule for the first three retries: an ApiError with status 400 gives false, and
     * so does any fourth failure, which then reaches the subscriber.
     */
    override fun test(count: Int, throwable: Throwable) = count <= 3 && (throwable !is ApiError || !throwable.hasStatus(400))
}
