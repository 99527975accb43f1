package app.chat

import io.reactivex.rxjava3.functions.Function

/**
 * Drops the loaded previews so callers only learn that the messages were loaded.
 */
object UnitIgnoreMapper : Function<Any, Unit> {
    override fun apply(it: Any) = Unit
}
