/*
 * Drops every Throwable it receives; nothing is logged or rethrown.
 */
package app.feed.post2

import io.reactivex.rxjava3.functions.Consumer

/**
 * エラーを無視する
 */
object ThrowableLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) = Unit
}
