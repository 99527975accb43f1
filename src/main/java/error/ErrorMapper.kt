package error

import app.api.ApiError
import retrofit2.HttpException

/**
 * Only HttpException is turned into an ApiError; every other throwable is returned unchanged.
 */
fun toDomainError(t: Throwable): Throwable = when (t) {
    is HttpException -> ApiError.ApiErrorFactory.fromHttpException(t)
    else -> t
}

fun mapError(t: Throwable): Throwable = toDomainError(t)

object ErrorMapper {
    fun toDomainError(t: Throwable): Throwable = error.toDomainError(t)

    fun map(t: Throwable): Throwable = error.toDomainError(t)
}

/** The same mapping as an extension, in the form that the network repositories call it. */
@JvmName("toDomainErrorOf")
fun Throwable.toDomainError(): Throwable = toDomainError(this)
