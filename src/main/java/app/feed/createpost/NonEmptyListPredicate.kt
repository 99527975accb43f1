/*
 * Passes a list only when it has a first element, so an empty list fails.
 */
package app.feed.createpost

import io.reactivex.rxjava3.functions.Predicate

object NonEmptyListPredicate : Predicate<List<String>> {
    override fun test(it: List<String>) = it.firstOrNull() != null
}
