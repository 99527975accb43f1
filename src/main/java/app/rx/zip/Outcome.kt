package app.rx.zip

/**
 * The result of an operation: either a value of any type, or the Throwable that stopped it.
 */
sealed class Outcome {
    data class Success<out T>(val value: T) : Outcome()
    data class Error(val error: Throwable) : Outcome()
}
