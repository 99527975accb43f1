/*
 * Holds the recommendations section, a "see all" button and a nested RecyclerView whose adapter
 * SearchPersonInitialAdapter sets at bind time.
 */
package net.dorviria.component.search.ui.initial

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import net.dorviria.common.ui.decoration.HorizontalPaddingDecoration
import viewutil.inflateView

internal class PeopleRecommendationsViewHolder(
    parent: ViewGroup,
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.contacts_people_recommendations, false)) {

    val seeAllButton: TextView by lazy { itemView.findViewById<TextView>(R.id.button) }
    val recyclerView: RecyclerView by lazy { itemView.findViewById<RecyclerView>(R.id.list) }

    init {
        // Added once in init because adding it on every bind would stack paddings on a recycled
        // holder.
        recyclerView.addItemDecoration(HorizontalPaddingDecoration(itemView.context, 12))
    }
}
