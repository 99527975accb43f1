/*
 * Turns any error from the redirect-URL request into a failed Single that carries
 * GetDradeNorRedirectUrlException with a title and message for display. An ApiError with status
 * 400 or 403 passes on the backend's own title and message. Any other status, and any non-API
 * throwable, gets the common connection-error strings read through the use case's context. The use
 * case installs it with onErrorResumeNext, so callers handle a single exception type.
 */
package net.dorviria.component_smart_entry.usecase

import app.api.ApiError
import com.fasterxml.jackson.databind.JsonNode
import app.util4.Preconditions
import io.reactivex.rxjava3.functions.Function
import net.dorviria.R
import io.reactivex.rxjava3.core.Single

/**
 * Every throwable becomes a failed result holding GetDradeNorRedirectUrlException, so callers
 * handle one exception type.
 */
class ErrorToExceptionMapper(
    private val useCase: GetDradeNorRedirectUrlUseCase
) : Function<Throwable, Single<JsonNode>> {
    override fun apply(throwable: Throwable): Single<JsonNode> {
        val ctx = useCase.context
        val (title, message) = when (throwable) {
            is ApiError -> when (throwable.statusCode) {
                // Only these two codes reuse the server text, and requireNonNullValue is applied
                // to both the title and the message before use.
                400, 403 -> {
                    // バックエンドから返ってきたtitle, messageをユーザーに見せる
                    val title = Preconditions.requireNonNullValue(throwable.title)
                    val message = Preconditions.requireNonNullValue(throwable.message)
                    title to message
                }
                else -> {
                    // 400, 403以外のステータスは一律で接続エラーを表示する
                    val title = ctx.getString(R.string.common_connection_error_title)
                    val message = ctx.getString(R.string.common_connection_error_message)

                    title to message
                }
            }
            else -> {
                // API以外のエラーは一律で接続エラーを表示する
                val title = ctx.getString(R.string.common_connection_error_title)
                val message = ctx.getString(R.string.common_connection_error_message)

                title to message
            }
        }

        return Single.error(GetDradeNorRedirectUrlUseCase.GetDradeNorRedirectUrlException(title, message))
    }
}
