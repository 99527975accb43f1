package app.feed.createpost

import mc.e_2

object NoOpErrorConsumerAlt : e_2<Throwable> {
    /**
     * Accept discards every throwable; nothing is logged, rethrown or counted.
     */
    override fun accept(it: Throwable) = Unit
}
