package app.country3

/**
 * Discards any upstream value so callers get a plain Unit.
 */
internal object ToUnitMapper2 : mc.h_2<Any, Unit> {
    override fun apply(it: Any): Unit = Unit
}
