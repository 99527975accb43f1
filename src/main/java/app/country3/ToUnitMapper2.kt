/*
 * RxJava mapper that drops any value and returns Unit.
 */
package app.country3

import io.reactivex.rxjava3.functions.Function

internal object ToUnitMapper2 : Function<Any, Unit> {
    override fun apply(it: Any): Unit = Unit
}
