/*
 * Accepts any throwable and drops it without logging or rethrowing.
 */
package app.feed.createpost

import io.reactivex.rxjava3.functions.Consumer

internal object NoOpThrowableConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) = Unit
}
