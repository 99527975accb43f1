/*
 * Maps any Boolean to Unit; whether it was true or false is dropped.
 */
package app.cards

import io.reactivex.rxjava3.functions.Function

object BooleanValueToUnitMapper : Function<Boolean, Unit> {
    override fun apply(it: Boolean): Unit = Unit
}
