/*
 * Acts as an RxJava Function that maps a query string to true exactly when it has length 0. One
 * shared instance serves all type arguments.
 */
package person.list.dummy

import io.reactivex.rxjava3.functions.Function

internal class EmptyQueryPredicate<T, R> : Function<String, Boolean> {

    /**
     * For example, "" yields true, while " " yields false because a space counts toward length.
     */
    override fun apply(query: String): Boolean {
        return query.length == 0
    }

    companion object {
        @JvmField
        val instance: EmptyQueryPredicate<*, *> = EmptyQueryPredicate<Any?, Any?>()
    }
}
