/*
 * Gives alternate type names and wrapper functions over the option package; each helper that takes
 * a nullable value delegates to ofNullable, so they all behave as it does.
 */
package option

// The other names the callers use for Some, NoneOption and ofNullable.

typealias SomeOption<T> = Some<T>

typealias None = NoneOption

typealias OptionItem<T> = Option<T>

typealias Optional<T> = Option<T>

object Options {
    // Qualified as option.ofNullable so the call reaches the package function instead of recursing
    // into this member.
    fun <T : Any> ofNullable(value: T?): Option<T> = option.ofNullable(value)

    fun <T : Any> of(value: T): Option<T> = Some(value)
}

fun <T : Any> optionalOf(value: T?): Option<T> = ofNullable(value)

fun <T : Any> someOrNone(value: T?): Option<T> = ofNullable(value)

fun <T : Any> T?.toOption(): Option<T> = ofNullable(this)

fun <T : Any> T?.asOption(): Option<T> = ofNullable(this)

fun <T> Option<T>.orNull(): T? = getOrNull()

fun <T> Option<T>.get(): T = getOrThrow()
