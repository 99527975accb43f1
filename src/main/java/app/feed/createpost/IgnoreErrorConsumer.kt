/*
 * Error consumer that discards every throwable, neither logging nor rethrowing it.
 */
package app.feed.createpost

import io.reactivex.rxjava3.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) = Unit
}
