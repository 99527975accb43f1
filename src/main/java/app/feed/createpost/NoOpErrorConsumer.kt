/*
 * Throwable consumer whose accept ignores its argument and does nothing.
 */
package app.feed.createpost

import io.reactivex.rxjava3.functions.Consumer

internal object NoOpErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) = Unit
}
