/*
 * Holds the views of one people-recommendation row: a skill name, three round user icons and a
 * people count. Each view is looked up once, on first access, and is then reused while the holder
 * is recycled.
 */
package net.dorviria.component.main.ui.main.contact

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.ui.extension.ViewHelper
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R

class PeopleRecommendationViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(ViewHelper.inflate(parent, R.layout.list_item_people_recommendation, false)) {
    val skillNameText: TextView by lazy { itemView.findViewById<TextView>(R.id.skill_name) }
    /**
     * Exactly three icon slots, in layout order.
     */
    val userIconViews: List<CircleImageView> by lazy {
        listOf(
                itemView.findViewById<CircleImageView>(R.id.user_icon_1),
                itemView.findViewById<CircleImageView>(R.id.user_icon_2),
                itemView.findViewById<CircleImageView>(R.id.user_icon_3))
    }
    val peopleCountText: TextView by lazy { itemView.findViewById<TextView>(R.id.people_count_text) }
}
