package app.card

/** Maps a [Unit] value to [Unit]. */
object ToUnitMapper : mc.h_2<Unit, Unit> {
    /**
     * Discards the incoming value so the chain's result type becomes Unit.
     */
    override fun apply(it: Unit) = Unit
}
