/*
 * Wraps a nullable value: null becomes NoneOption, anything else Some.
 */
package option

fun <T : Any> ofNullable(value: T?): Option<T> = if (value != null) Some(value) else NoneOption
