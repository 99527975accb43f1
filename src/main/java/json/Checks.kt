/*
 * The opt-in is needed because several checks declare contracts. Those contracts let the compiler
 * treat the checked argument as non-null after the call returns. The extension forms return the
 * value instead, so callers use that result.
 */
@file:OptIn(ExperimentalContracts::class)

package json

import android.os.Bundle
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

// Null checks: each throws on null and otherwise hands the value on, so that the caller may use it as non-null.

@JvmName("requireNonNullValueOf")
fun <T> T?.requireNonNullValue(): T {
    app.util4.requireNonNullValue(this)
    // If the app.util4 check returns on null, the !! throws NullPointerException, so null never
    // gets through.
    return this!!
}

fun <T> requireNonNullValue(value: T?): T {
    // After this call returns, callers may use value as non-null without a cast.
    contract { returns() implies (value != null) }
    app.util4.requireNonNullValue(value)
    return value!!
}

/**
 * lazyMessage is handed to the app.util4 check, which builds the failure message from it.
 */
fun <T> T?.requireNonNullValueWithMessage(lazyMessage: () -> Any): T {
    app.util4.requireNonNullValueWithMessage(this, lazyMessage)
    return this!!
}

fun <T> requireNotNullValue(value: T?, lazyMessage: () -> Any): T {
    contract { returns() implies (value != null) }
    app.util4.requireNonNullValueWithMessage(value, lazyMessage)
    return value!!
}

/**
 * Throws a NullPointerException with no message.
 */
fun <T> T?.nonNull(): T = this ?: throw NullPointerException()

fun assertNotNull(value: Any?) {
    contract { returns() implies (value != null) }
    if (value == null) throw NullPointerException()
}

fun <T> ensureNotNull(value: T?, lazyMessage: () -> Any): T {
    contract { returns() implies (value != null) }
    // lazyMessage runs only on null; its toString becomes the exception message.
    return value ?: throw IllegalStateException(lazyMessage().toString())
}

fun requireBundle(bundle: Bundle?): Bundle {
    contract { returns() implies (bundle != null) }
    // A null bundle fails with IllegalArgumentException and a fixed message, not
    // NullPointerException.
    return bundle ?: throw IllegalArgumentException("Required bundle was null.")
}
