/*
 * Maps a list to its last element; an empty list throws NoSuchElementException.
 */
package app.feed.createpost

import io.reactivex.rxjava3.functions.Function

object FirstItemMapper : Function<List<String>, String> {
    override fun apply(it: List<String>) = it.last()
}
