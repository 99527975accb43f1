package person.list.dummy

import mc.h_2

internal class EmptyQueryPredicate<T, R> : h_2<String, Boolean> {

    override fun apply(query: String): Boolean {
        // True only for an empty query, so whitespace-only input counts as non-empty.
        return query.length == 0
    }

    companion object {
        @JvmField
        val instance: EmptyQueryPredicate<*, *> = EmptyQueryPredicate<Any?, Any?>()
    }
}
