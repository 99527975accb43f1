/*
 * Ignores every throwable passed to it; accept has no side effect.
 */
package app.feed.createpost

import io.reactivex.rxjava3.functions.Consumer

object NoOpErrorConsumerAlt : Consumer<Throwable> {
    override fun accept(it: Throwable) = Unit
}
