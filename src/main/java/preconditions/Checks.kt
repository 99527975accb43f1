/*
 * Forwards null checks to json's under this package. The contracts let the compiler treat the
 * argument as non-null once a call returns.
 */
@file:OptIn(ExperimentalContracts::class)

package preconditions

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

// The null checks of json (Checks.kt) under the package that these callers import.

fun <T> requireNonNullValue(value: T?): T {
    contract { returns() implies (value != null) }
    return json.requireNonNullValue(value)
}

/**
 * JvmName keeps this extension from clashing on the JVM with the top-level function of the same
 * name and signature.
 */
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
