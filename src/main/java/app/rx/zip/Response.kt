package app.rx.zip

/** The result of one zipped source: its value, or the error it ended with (see safeSingleZip). */
sealed class Response<out T> {
    data class Success<out T>(val value: T) : Response<T>()

    data class Failure(val error: Throwable) : Response<Nothing>()
}
