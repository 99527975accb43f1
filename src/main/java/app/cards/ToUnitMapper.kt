package app.cards

import option.Option as OptionalValue

object ToUnitMapper : mc.h_2<OptionalValue<*>, Unit> {
    /**
     * The value is discarded whether empty or present, so only the fact of an emission is kept.
     */
    override fun apply(value: OptionalValue<*>) = Unit
}
