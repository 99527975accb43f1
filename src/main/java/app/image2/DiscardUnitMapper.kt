/*
 * Maps every Unit input to Unit and leaves the stream unchanged.
 */
package app.image2

import io.reactivex.rxjava3.functions.Function

object DiscardUnitMapper : Function<Unit, Unit> {

    override fun apply(t: Unit): Unit = Unit
}
