package app.feed.createpost

import net.dorviria.domain.mention.MentionCandidate

/**
 * Function object that forwards each list of mention candidates, unchanged, to the owner's
 * mentionSuggestions.
 */
class TagCandidatesConsumer(
        private val owner: PostComposer,
) : (List<MentionCandidate>) -> Unit {
    override fun invoke(candidates: List<MentionCandidate>) = owner.mentionSuggestions.emit(candidates)
}
