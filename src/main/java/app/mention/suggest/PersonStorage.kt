/*
 * Contract for fetching mention candidates for a text query; SuggestTask calls it.
 */
package app.mention.suggest

import net.dorviria.domain.mention.MentionCandidate

interface PersonStorage {
    fun findCandidates(query: String): List<MentionCandidate>
}
