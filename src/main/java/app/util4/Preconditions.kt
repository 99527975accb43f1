package app.util4

fun requireNonNullValue(value: Any?) {
    if (value == null) {
        throw IllegalArgumentException("Required value was null.")
    }
}

/**
 * The message lambda runs only when the value is null, and its result is passed through
 * toString().
 */
fun requireNonNullValueWithMessage(value: Any?, lazyMessage: () -> Any) {
    if (value == null) {
        throw IllegalArgumentException(lazyMessage().toString())
    }
}
