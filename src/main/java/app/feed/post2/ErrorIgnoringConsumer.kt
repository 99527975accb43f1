/*
 * Accepts every Throwable and does nothing with it.
 */
package app.feed.post2

import io.reactivex.rxjava3.functions.Consumer

/**
 * エラーを無視するエラーハンドリング
 */
object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) = Unit
}
