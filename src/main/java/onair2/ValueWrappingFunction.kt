package onair2

import option.ofNullable

class ValueWrappingFunction(
    private val transform: (Any) -> Any?,
) : mc.h_2<Any, Any> {
    /**
     * Even a null transform result is wrapped, so the returned value is never null.
     */
    override fun apply(it: Any): Any = ofNullable(transform(it))
}
