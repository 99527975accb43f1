package app.card2

/**
 * Turns any list, empty ones included, into Unit, keeping only the emission.
 */
object DiscardListEvent : mc.h_2<List<*>, Unit> {
    override fun apply(it: List<*>) = Unit
}
