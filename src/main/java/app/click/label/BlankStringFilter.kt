/*
 * Matches only the exact empty string, so whitespace-only text fails.
 */
package app.click.label

import functions.Predicate2

object BlankStringFilter : Predicate2<String> {
    override fun test(it: String): Boolean {
        return it == ""
    }
}
