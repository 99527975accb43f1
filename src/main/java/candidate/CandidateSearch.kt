package candidate

import continuations.Continuation
import net.dorviria.domain.mention.MentionCandidate

/** Finds the mention candidates for the words typed after an @. */
fun interface CandidateSource {
    fun findCandidates(words: List<*>): List<MentionCandidate>
}

/**
 * One candidate search over a source, built in the form of a suspend block: the continuation slot
 * is null until it runs, and the search itself completes without suspending.
 */
class CandidateSearch(private val source: CandidateSource, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) {
    fun search(words: List<*>): List<MentionCandidate> = source.findCandidates(words)
}
