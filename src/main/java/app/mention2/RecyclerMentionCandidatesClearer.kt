/*
 * Clears candidates only when the RecyclerView's adapter is a MentionCandidatesAdapter: it hides
 * the list and gives the adapter an empty candidate list. With no adapter, or an adapter of
 * another type, nothing changes.
 */
package app.mention2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.common.ui.mention.MentionCandidatesAdapter

class RecyclerMentionCandidatesClearer(
    private val recyclerView: RecyclerView
) : MentionCandidatesClearable {

    override fun clear() {
        recyclerView
            .let { v ->
                v.adapter
                    ?.let { adapter -> if (adapter is MentionCandidatesAdapter) adapter else null }
                    ?.let { adapter ->
                        v.visibility = View.GONE
                        adapter.updateCandidates(emptyList())
                    }
            }
    }
}
