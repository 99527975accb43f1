/*
 * Maps any Boolean to Unit, so only the fact that it emitted matters.
 */
package app.cards

import io.reactivex.rxjava3.functions.Function

object BooleanToUnitMapper : Function<Boolean, Unit> {
    override fun apply(it: Boolean): Unit = Unit
}
