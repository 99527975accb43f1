/*
 * Runnable that builds mention suggestions for one query from the owner's defaults and person
 * storage, then hands them to the callback.
 */
package app.mention.suggest

import net.dorviria.domain.mention.MentionCandidate
import java.util.Collections

internal class SuggestTask(
    private val text: String,
    private val owner: SuggestionExecutor,
    private val callback: (id: Any, candidates: List<MentionCandidate>) -> Unit
) : Runnable {
    override fun run() {
        val id: Any = 0
        try {
            // Empty text returns the defaults read-only; otherwise storage matches outside the
            // defaults come first, then defaults whose fullName contains the text
            // case-sensitively.
            val list = if (text.isEmpty() && owner.defaultCandidates.isNotEmpty()) {
                Collections.unmodifiableList(owner.defaultCandidates)
            } else {
                owner.defaultCandidates
                    .filter { it.fullName.contains(text, false) }
                    .let { matched ->
                        owner.personStorage.findCandidates(text)
                            .filterNot { candidate -> owner.defaultCandidates.contains(candidate) }
                            .plus(matched)
                    }
            }
            callback(id, list)
        } finally {
            // Runs even when the search or callback throws, so the owner's entry is always
            // removed.
            owner.futures.remove(id)
        }
    }
}
