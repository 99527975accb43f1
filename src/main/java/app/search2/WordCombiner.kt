/*
 * Drops the Unit and returns the word, pairing a trigger with the latest word.
 */
package app.search2

import io.reactivex.rxjava3.functions.BiFunction

class WordCombiner : BiFunction<Unit, String, String> {
    override fun apply(unit: Unit, word: String): String = word
}
