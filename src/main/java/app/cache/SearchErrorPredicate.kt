package app.cache

import app.api.ApiError

object SearchErrorPredicate : mc.c_2<Int, Throwable> {

    /**
     * Same rule as RetryPredicate: only an ApiError with status 400 gives false.
     */
    override fun test(count: Int, throwable: Throwable) = throwable !is ApiError || !throwable.hasStatus(400)
}
