/*
 * Keeps its own list of mention candidates, replaced wholesale on each update, and shows each as a
 * MentionCandidateViewHolder. Taps are passed to CandidateActions together with this adapter.
 */
package net.dorviria.common.ui.mention

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.domain.mention.MentionCandidate

class MentionCandidatesAdapter(val actions: CandidateActions) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val candidates = mutableListOf<MentionCandidate>()

    /**
     * Copies the given items, so later changes to the caller's list don't affect the rows, then
     * redraws every row.
     */
    fun updateCandidates(candidates: List<MentionCandidate>) {
        this.candidates.clear()
        this.candidates.addAll(candidates)
        notifyDataSetChanged()
    }

    override fun getItemCount() = candidates.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        val vh = holder as MentionCandidateViewHolder
        val candidate = candidates[position]
        // The lambda captures the candidate bound at this position.
        vh.bind(candidate) { actions.onCandidateClicked(this, candidate) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MentionCandidateViewHolder(parent)
    }

    interface CandidateActions {
        fun onCandidateClicked(adapter: MentionCandidatesAdapter, candidate: MentionCandidate)
    }
}
