package app.feed.createpost

import app.mention2.MentionCandidatesClearable

/**
 * Clears suggestions by emitting an empty list to the owner's mentionSuggestions.
 */
class PreviewClearer(
        private val owner: PostComposer,
) : MentionCandidatesClearable {
    override fun clear() = owner.mentionSuggestions.emit(emptyList())
}
