/*
 * A singleton Consumer of Throwable whose accept drops every error without acting on it.
 */
package app.feed.createpost

import io.reactivex.rxjava3.functions.Consumer

object NonNullThrowableConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
