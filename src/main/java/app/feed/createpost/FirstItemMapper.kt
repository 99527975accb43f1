package app.feed.createpost

import mc.h_2

object FirstItemMapper : h_2<List<String>, String> {
    /**
     * Returns the last element; an empty list throws NoSuchElementException, so filter empty lists
     * first.
     */
    override fun apply(it: List<String>) = it.last()
}
