/*
 * Holds the two row kinds: Header wraps a view the adapter inflates, while Content inflates its
 * own tag-row layout and looks up the name, count and menu views once, so binding only sets text
 * and listeners.
 */
package net.dorviria.component.label.ui.search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import extensions.inflateView
import net.dorviria.R

abstract class MyTaggingItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class Header(view: View) : MyTaggingItemViewHolder(view)

    class Content(parent: ViewGroup) :
        MyTaggingItemViewHolder(
            inflateView(parent, R.layout.list_item_my_tagging, false)
        ) {
        val nameText: TextView = itemView.findViewById(R.id.name)
        val personCountText: TextView = itemView.findViewById(R.id.person_count_text)
        val menuButton: View = itemView.findViewById(R.id.button_menu)
    }
}
