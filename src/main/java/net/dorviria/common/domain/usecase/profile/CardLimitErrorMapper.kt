/*
 * Turns a failed upstream call into a failed Single. An ApiError with HTTP 400 is reported
 * together with the current size of useCase.taltaTiaStore.
 */
package net.dorviria.common.domain.usecase.profile

import app.api.ApiError
import java.net.HttpURLConnection
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single

/**
 * 400エラーをCardLimitErrorに置き換え、それ以外のエラーはそのまま返すマッパー
 */
class CardLimitErrorMapper(private val useCase: SendProfileCardUseCase) : Function<Throwable, Single<Any>> {
    override fun apply(throwable: Throwable): Single<Any> {
        if (throwable is ApiError && throwable.hasStatus(HttpURLConnection.HTTP_BAD_REQUEST)) {
            // The size is read when the error arrives, not when the mapper is built.
            return Single.error(SendProfileCardUseCase.CardLimitError(useCase.taltaTiaStore.size))
        }
        // Non-400 ApiErrors and non-API errors are re-emitted unchanged.
        return Single.error(throwable)
    }
}
