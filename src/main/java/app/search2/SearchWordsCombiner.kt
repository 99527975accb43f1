package app.search2

import io.reactivex.rxjava3.functions.BiFunction

/**
 * Pairs a repository event with the current search words; only the words go on, so each event
 * reruns the search for them.
 */
class SearchWordsCombiner : BiFunction<Unit, String, String> {
    override fun apply(event: Unit, words: String): String = words
}
