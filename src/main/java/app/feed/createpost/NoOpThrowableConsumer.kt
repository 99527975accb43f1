package app.feed.createpost

import mc.e_2

/**
 * Accept discards every throwable; nothing is logged, rethrown or counted.
 */
internal object NoOpThrowableConsumer : e_2<Throwable> {
    override fun accept(it: Throwable) = Unit
}
