/*
 * RxJava mapper that ignores any emitted value and returns Unit.
 */
package app.myprofile2

import io.reactivex.rxjava3.functions.Function

object DiscardResultMapper : Function<Any, Unit> {
    override fun apply(it: Any) {}
}
