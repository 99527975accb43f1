/*
 * Acts as one of two callbacks, chosen by kind. A nonzero kind starts a candidate search from the
 * source with the given continuation and returns the search result. Kind 0 takes a finished
 * candidate list, shows or hides the list view, and pushes the list into the mention adapter.
 */
package app.postdetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import candidate.CandidateSearch
import candidate.CandidateSource
import continuations.Continuation
import net.dorviria.common.ui.mention.MentionCandidatesAdapter
import net.dorviria.domain.mention.MentionCandidate
import search.SearchRunner

class MentionCandidatesHandler(
    val kind: Int,
    val view: Any,
    val owner: Any
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // Any nonzero kind takes this branch. Here view must be a CandidateSource, owner a List
        // and arg a Continuation, or the casts throw ClassCastException.
        if (kind != 0) {
            val continuation = arg as Continuation<*>
            val source = view as CandidateSource
            return SearchRunner.execute(owner as List<*>, CandidateSearch(source, null), continuation)
        }
        
        val candidates = arg as List<*>
        val recyclerView: View = view as RecyclerView
        // Hide the candidate list when there is nothing to suggest
        if (candidates.isEmpty()) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
        }
        
        // The adapter gets the list in both visibility cases, including an empty one.
        val adapter = (owner as MentionDependencies).mentionAdapterLazy.value as MentionCandidatesAdapter
        @Suppress("UNCHECKED_CAST")
        adapter.updateCandidates(candidates as List<MentionCandidate>)
        return Unit
    }
}
