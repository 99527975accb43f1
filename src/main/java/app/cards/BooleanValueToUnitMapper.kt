package app.cards

/**
 * Drops the flag value, so only its change triggers a rebuild.
 */
object BooleanValueToUnitMapper : mc.h_2<Boolean, Unit> {
    override fun apply(it: Boolean): Unit = Unit
}
