/*
 * Allows a retry for any failure except an ApiError with status 400, and sets no limit on the
 * count.
 */
package app.cache

import app.api.ApiError
import io.reactivex.rxjava3.functions.BiPredicate

object RetryPredicate : BiPredicate<Int, Throwable> {

    override fun test(count: Int, throwable: Throwable) = throwable !is ApiError || !throwable.hasStatus(400)
}
