package app.feed.createpost

class TagCandidatesConsumer(
        private val owner: PostComposer,
) : (List<String>) -> Unit {
    /**
     * Forwards the candidate list unchanged to the owner's mentionSuggestions.
     */
    override fun invoke(candidates: List<String>) = owner.mentionSuggestions.d(candidates)
}
