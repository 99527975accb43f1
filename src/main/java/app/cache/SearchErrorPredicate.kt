package app.cache

import app.api.ApiError
import io.reactivex.rxjava3.functions.BiPredicate

object SearchErrorPredicate : BiPredicate<Int, Throwable> {

    /**
     * Same rule as RetryPredicate: only an ApiError with status 400 gives false.
     */
    override fun test(count: Int, throwable: Throwable) = throwable !is ApiError || !throwable.hasStatus(400)
}
