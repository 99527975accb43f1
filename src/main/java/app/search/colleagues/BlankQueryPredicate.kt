/*
 * Accepts a query only when it has zero characters, so whitespace alone is not blank.
 */
package app.search.colleagues

import functions.Function3

object BlankQueryPredicate : Function3<String, Boolean> {
    override fun apply(query: String): Boolean = query.isEmpty()
}
