package app.card

import io.reactivex.rxjava3.functions.Function

/** Maps a [Unit] value to [Unit]. */
object ToUnitMapper : Function<Unit, Unit> {
    /**
     * Discards the incoming value so the chain's result type becomes Unit.
     */
    override fun apply(it: Unit) = Unit
}
