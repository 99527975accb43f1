package app.feed.createpost

import mc.e_2

object IgnoreErrorConsumer : e_2<Throwable> {
    /**
     * Drops every throwable, so errors routed here are never reported.
     */
    override fun accept(it: Throwable) = Unit
}
