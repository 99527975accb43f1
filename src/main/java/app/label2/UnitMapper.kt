/*
 * Passes Unit through unchanged, for map steps that need a Function.
 */
package app.label2

import io.reactivex.rxjava3.functions.Function

internal object UnitMapper : Function<Unit, Unit> {

    override fun apply(t: Unit) = Unit
}
