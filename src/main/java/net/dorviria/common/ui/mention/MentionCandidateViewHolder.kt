/*
 * Fills one mention-candidate row with the person's name, company and a combined department/title
 * line. It also shows a colored end icon marking whether the candidate is linked.
 */
package net.dorviria.common.ui.mention

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import extensions.inflateView
import extensions.setEndDrawableSized
import text.format.SpaceJoiner
import net.dorviria.R
import net.dorviria.domain.mention.MentionCandidate

class MentionCandidateViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.listitem_mention_candidate, false)) {
    /**
     * The views are looked up lazily, on first access during bind.
     */
    private val userName: TextView by lazy { itemView.findViewById<TextView>(R.id.name) }
    private val subtitle: TextView by lazy { itemView.findViewById<TextView>(R.id.subtitle) }
    private val affiliation: TextView by lazy { itemView.findViewById<TextView>(R.id.affiliation) }
    private val avatar = SpaceJoiner(parent.context)

    fun bind(candidate: MentionCandidate, onClick: () -> Unit) {
        userName.text = candidate.fullName
        subtitle.text = candidate.companyName
        // Department and title are merged into one line by joinNonBlank.
        affiliation.text = avatar.joiner.joinNonBlank(candidate.department, candidate.title)

        // Each bind replaces the listener, so a recycled row calls the latest callback.
        itemView.setOnClickListener { onClick() }

        // Blue icon when isLinked is true, light gray otherwise.
        userName.setEndDrawableSized(
            R.drawable.icon_eight_blue_20.takeIf { candidate.isLinked }
                ?: R.drawable.icon_eight_light_gray_20
        )
    }
}
