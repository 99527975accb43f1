@file:OptIn(ExperimentalContracts::class)

package util

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

// The null checks of json (Checks.kt) and app.util4 under the package that their callers import.

typealias Preconditions = app.util4.Preconditions

fun <T> requireNonNullValue(value: T?): T {
    contract { returns() implies (value != null) }
    return json.requireNonNullValue(value)
}

/** The message is built only when the value is null. */
fun <T> requireNonNullValue(value: T?, message: Any): T {
    contract { returns() implies (value != null) }
    return json.requireNotNullValue(value) { message }
}

@JvmName("requireNonNullValueOf")
fun <T> T?.requireNonNullValue(): T = json.requireNonNullValue(this)

fun <T> requireNotNullValue(value: T?): T {
    contract { returns() implies (value != null) }
    return json.requireNonNullValue(value)
}

fun assertNotNull(value: Any?) {
    contract { returns() implies (value != null) }
    json.assertNotNull(value)
}

fun <T> ensureNotNull(value: T?): T {
    contract { returns() implies (value != null) }
    return json.ensureNotNull(value) { "Required value was null." }
}
