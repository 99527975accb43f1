/*
 * Maps an HTTP 409 from either API error type to DuplicatedLabelNameException and returns null for
 * anything else, so callers can keep the original error.
 */
package app.label2

import app.api.ApiError
import net.dorviria.component.label.domain.exception.DuplicatedLabelNameException
import retrofit2.HttpException

fun Throwable.toDuplicatedLabelException(): DuplicatedLabelNameException? = when {
    this is ApiError && statusCode == 409 -> DuplicatedLabelNameException()
    this is HttpException && code() == 409 -> DuplicatedLabelNameException()
    else -> null
}
