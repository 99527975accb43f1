/*
 * Maps any optional value, present or empty, to Unit, discarding its content.
 */
package app.cards

import io.reactivex.rxjava3.functions.Function
import option.Option as OptionalValue

object ToUnitMapper : Function<OptionalValue<*>, Unit> {
    override fun apply(value: OptionalValue<*>) = Unit
}
