package app.feed.post2

import mc.e_2

/**
 * エラーを無視するエラーハンドリング
 */
object ErrorIgnoringConsumer : e_2<Throwable> {
    /**
     * Every Throwable is dropped, with no logging and no rethrow.
     */
    override fun accept(t: Throwable) = Unit
}
