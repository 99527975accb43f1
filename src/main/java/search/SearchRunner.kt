package search

import candidate.CandidateSearch
import continuations.Continuation

/** Runs a candidate search over the typed words. */
object SearchRunner {
    /**
     * The search never suspends, so its candidates are returned at once, as a suspend call that
     * completes without suspending returns its value; the continuation is then not resumed.
     */
    @JvmStatic
    fun execute(words: List<*>, search: CandidateSearch, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>): Any? =
        search.search(words)
}
