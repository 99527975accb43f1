/*
 * Ignores its Unit input and returns Unit, so the value passes through unchanged.
 */
package app.sync3

import io.reactivex.rxjava3.functions.Function

object UnitToResultMapper : Function<Unit, Unit> {
    override fun apply(ignored: Unit) {}
}
