package app.feed.createpost

import mc.i_2

object NonEmptyListPredicate : i_2<List<String>> {
    /**
     * Passes any list with at least one element; empty lists are filtered out.
     */
    override fun test(it: List<String>) = it.firstOrNull() != null
}
