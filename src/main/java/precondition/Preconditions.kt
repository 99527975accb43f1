package precondition

import app.util4.Preconditions
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

// The null checks these callers import, on top of app.util4's: each throws IllegalArgumentException on null.

fun <T : Any> T?.nonNullOrThrow(): T = Preconditions.requireNonNullValue(this)

fun Any?.requireNonNullValue() = app.util4.requireNonNullValue(this)

@OptIn(ExperimentalContracts::class)
fun <T : Any> checkNotNullOrThrow(value: T?, lazyMessage: () -> Any): T {
    contract { returns() implies (value != null) }
    return Preconditions.requireNonNullValueWithMessage(value, lazyMessage)
}

object Checks {
    fun <T : Any> checkNotNull(value: T?): T = Preconditions.requireNonNullValue(value)
}
