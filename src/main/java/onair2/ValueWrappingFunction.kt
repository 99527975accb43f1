/*
 * Adapts a nullable transform to an Rx Function by wrapping each result with ofNullable, because
 * Rx functions may not return null.
 */
package onair2

import io.reactivex.rxjava3.functions.Function
import option.ofNullable

class ValueWrappingFunction(
    private val transform: (Any) -> Any?,
) : Function<Any, Any> {
    override fun apply(it: Any): Any = ofNullable(transform(it))
}
