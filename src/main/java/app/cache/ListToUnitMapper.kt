package app.cache

object ListToUnitMapper : mc.h_2<List<*>, Unit> {

    /**
     * Discards the list so callers only see that a value arrived.
     */
    override fun apply(it: List<*>) = Unit
}
