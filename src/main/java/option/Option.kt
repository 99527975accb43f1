/*
 * Models an optional value as NoneOption or Some, the two cases every when here matches. map and
 * flatMap skip the transform on NoneOption, and the two getters unwrap Some, differing only on
 * NoneOption. Unchecked casts read Some's stored value back as T.
 */
package option

@Suppress("UNCHECKED_CAST")
sealed class Option<out T : Any?> {
    /**
     * map always wraps the result in Some, so S is non-null; flatMap lets the transform itself
     * return NoneOption.
     */
    fun <S : Any> map(transform: (T) -> S): Option<S> = when(val value = this) {
        is NoneOption -> NoneOption
        is Some<*> -> Some(transform(value.value as T))
    }

    fun <S : Any?> flatMap(transform: (T) -> Option<S>): Option<S> = when(val value = this) {
        is NoneOption -> NoneOption
        is Some<*> -> transform(value.value as T)
    }

    /**
     * `Some` 扱いの場合は値を取得できる。 `None` の場合は途中で処理が止まる。
     */
    fun getOrThrow(): T {
        return when(val value = this) {
            is NoneOption -> throw IllegalStateException("this should not be None")
            is Some<*> -> value.value as T
        }
    }

    /**
     * `Some`の場合は値を取得できる。`None` の場合は`null`を取得する。
     */
    fun getOrNull(): T? = when(val value = this) {
        is NoneOption -> null
        is Some<*> -> value.value as T
    }

    /** The name most callers use for getOrNull. */
    fun orNull(): T? = getOrNull()
}
