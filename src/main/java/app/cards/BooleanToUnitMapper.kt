package app.cards

/**
 * Discards the flag value, since downstream only needs to know that a change happened.
 */
object BooleanToUnitMapper : mc.h_2<Boolean, Unit> {
    override fun apply(it: Boolean): Unit = Unit
}
