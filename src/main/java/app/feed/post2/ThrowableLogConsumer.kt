package app.feed.post2

import mc.e_2

/**
 * エラーを無視する
 */
object ThrowableLogConsumer : e_2<Throwable> {
    /**
     * Nothing is logged here; every Throwable is dropped.
     */
    override fun accept(t: Throwable) = Unit
}
