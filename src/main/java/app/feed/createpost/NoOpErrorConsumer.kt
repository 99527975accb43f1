package app.feed.createpost

import mc.e_2

internal object NoOpErrorConsumer : e_2<Throwable> {
    /**
     * Swallows the error silently; failures routed here leave no trace.
     */
    override fun accept(it: Throwable) = Unit
}
