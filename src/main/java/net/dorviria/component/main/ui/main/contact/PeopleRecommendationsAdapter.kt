/*
 * Binds a fixed list of people recommendations into rows. Each row shows the skill name, the
 * people count and up to three user icons, and is made clickable through an ItemClickListener
 * built from this adapter and the row's item. Items are read by position and never changed here,
 * so the row count is the list size.
 */
package net.dorviria.component.main.ui.main.contact

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.common.ui.icon.UserIconBinder
import app.core.component.main.ui.home.contact.ItemClickListener
import app.core.component.main.ui.home.contact.PeopleRecommendationBinder.PeopleRecommendationActions
import app.core.data.log.ActionLogger
import app.core.domain.recommendation.PeopleRecommendations.Item
import app.core.domain.text.toDisplayText

class PeopleRecommendationsAdapter(
        private val items: List<Item>,
        private val userIconImageBinder: UserIconBinder,
        private val actions: PeopleRecommendationActions,
        private val actionLogger: ActionLogger,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PeopleRecommendationViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds because onCreateViewHolder builds only this holder type, whatever
        // the view type.
        val viewHolder = holder as PeopleRecommendationViewHolder
        val item = items[position]

        viewHolder.skillNameText.text = item.skill.name.get().toDisplayText(viewHolder.itemView.context)
        viewHolder.peopleCountText.text = item.count.toString()

        // zip stops at the shorter list. Five users bind only the first three icons; one user
        // binds icon 1 and icons without a user are hidden.
        viewHolder.userIconViews.forEachIndexed { index, view ->
            view.visibility = if (index < item.users.size) View.VISIBLE else View.INVISIBLE
        }
        // Visibility is set for every slot before binding, so a recycled row keeps no icon from
        // its earlier item. INVISIBLE keeps empty slots in the layout, so the remaining icons stay
        // in place.
        item.users.zip(viewHolder.userIconViews).forEach { (user, view) ->
            userIconImageBinder.bind(view = view, user = user)
        }

        viewHolder.itemView.setOnClickListener(ItemClickListener(this, item))
    }

}
