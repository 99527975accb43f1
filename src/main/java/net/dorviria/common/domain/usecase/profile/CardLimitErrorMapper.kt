package net.dorviria.common.domain.usecase.profile

import app.api.ApiError
import java.net.HttpURLConnection
import jc.q_2
import mc.h_2
import io.reactivex.rxjava3.core.Single

/**
 * 400エラーをCardLimitErrorに置き換え、それ以外のエラーはそのまま返すマッパー
 */
class CardLimitErrorMapper(private val useCase: SendProfileCardUseCase) : h_2<Throwable, q_2<Any>> {
    override fun apply(throwable: Throwable): q_2<Any> {
        // Any 400, whatever its message, becomes CardLimitError carrying the current career
        // history count. Other errors pass through.
        if (throwable is ApiError && throwable.hasStatus(HttpURLConnection.HTTP_BAD_REQUEST)) {
            return Single.error(SendProfileCardUseCase.CardLimitError(useCase.taltaTiaStore.size))
        }
        return Single.error(throwable)
    }
}
