/*
 * Holds the views of one skill-tag recommendation card, a title, a count and three avatar slots,
 * each looked up lazily from the inflated layout on first access.
 */
package net.dorviria.component.search.ui.initial

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import viewutil.inflateView

internal class PeopleRecommendationViewHolder(
    parent: ViewGroup,
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.list_item_people_recommendation, false)) {
    val titleText: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }
    /**
     * Fixed at three slots in view order, so the adapter binds at most this many icons and hides
     * the rest.
     */
    val avatarViews: List<CircleImageView> by lazy {
        listOf<CircleImageView>(
            itemView.findViewById(R.id.avatar1),
            itemView.findViewById(R.id.avatar2),
            itemView.findViewById(R.id.avatar3),
        )
    }
    val countText: TextView by lazy { itemView.findViewById<TextView>(R.id.count) }
}
