/*
 * Holds the two row kinds of the mutual acquaintance list. Person inflates its own row layout and
 * looks up the views the adapter fills. Footer wraps a view inflated by the adapter and exposes
 * nothing else. Because the class is sealed, the adapter's casts and branches cover every holder.
 */
package net.dorviria.component.personDetail.ui.solreza

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import viewutil.inflateView

sealed class MutualAcquaintanceListViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    class Person(parent: ViewGroup) : MutualAcquaintanceListViewHolder(
            view = parent.inflateView(R.layout.list_item_mutual_acquaintance_person, false)) {
        /**
         * These views are looked up once, at construction, so each onBindViewHolder call only sets
         * values on them.
         */
        val userIcon: CircleImageView = view.findViewById(R.id.user_icon)
        val userName: TextView = view.findViewById(R.id.user_name)
        val companyName: TextView = view.findViewById(R.id.company_name)
        val userTitle: TextView = view.findViewById(R.id.user_title)
        val introduceButton: Button = view.findViewById(R.id.introduce_button)
    }

    class Footer(view: View) : MutualAcquaintanceListViewHolder(view)
}
