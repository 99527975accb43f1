/*
 * Clears mention candidates by emitting an empty list into the store. Lists bound by
 * bindCandidates react to an empty list by hiding themselves.
 */
package app.mention

import app.mention2.MentionCandidatesClearable
import net.dorviria.domain.mention.MentionCandidate
import observable.store.BehaviorStore

public class MentionCandidatesClearer(public val mentionCandidatesRepository: BehaviorStore<List<MentionCandidate>>) :
    MentionCandidatesClearable {
    override fun clear() {
        mentionCandidatesRepository.emit(emptyList())
    }
}
