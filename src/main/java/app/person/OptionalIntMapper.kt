/*
 * Turns an optional count into a plain Int, using zero when empty.
 */
package app.person

import io.reactivex.rxjava3.functions.Function
import option.Option

internal object OptionalIntMapper : Function<Option<Int>, Int> {
    override fun apply(value: Option<Int>): Int =
        value.getOrNull() ?: 0
}
