/*
 * Null and truth checks that either return the value as non-null or throw. The requireNonNullValue
 * pair throws IllegalArgumentException, requireNonNull, nonNull and checkNotNull throw
 * NullPointerException, and check throws IllegalStateException.
 */
package app.util4

fun requireNonNullValue(value: Any?) {
    if (value == null) {
        throw IllegalArgumentException("Required value was null.")
    }
}

/**
 * lazyMessage is evaluated only when value is null, and its result becomes the message through
 * toString.
 */
fun requireNonNullValueWithMessage(value: Any?, lazyMessage: () -> Any) {
    if (value == null) {
        throw IllegalArgumentException(lazyMessage().toString())
    }
}

object Preconditions {
    fun <T> requireNonNullValue(value: T?): T {
        app.util4.requireNonNullValue(value)
        // The !! cannot fail here, because the call above has already thrown on null.
        return value!!
    }

    fun <T> requireNonNullValueWithMessage(value: T?, lazyMessage: () -> Any): T {
        app.util4.requireNonNullValueWithMessage(value, lazyMessage)
        return value!!
    }

    fun <T> requireNotNull(value: T?, lazyMessage: () -> Any): T = requireNonNullValueWithMessage(value, lazyMessage)

    fun <T> requireNonNull(value: T?): T = value ?: throw NullPointerException()

    fun <T> nonNull(value: T?): T = requireNonNull(value)

    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()

    /** A Throwable as the second argument is thrown itself; anything else becomes the message. */
    fun <T> checkNotNull(value: T?, error: Any): T = value ?: throw (error as? Throwable ?: NullPointerException(error.toString()))

    /** Fails with IllegalStateException on null or false. */
    fun check(value: Any?) {
        // Only Boolean false counts as false, so 0 or the text "false" passes.
        if (value == null || value == false) throw IllegalStateException()
    }
}
