/*
 * Inflates list_item_skill_tagging without attaching it to the parent, and looks up the name, icon
 * and person count views once at construction so that every bind reuses them.
 */
package net.dorviria.component.label.ui.search

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.AppUiUtils
import net.dorviria.R

class GalriLiaItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    AppUiUtils.inflateView(parent, R.layout.list_item_skill_tagging, false),
) {
    val nameText: TextView = itemView.findViewById<TextView>(R.id.name)

    val iconView: ImageView = itemView.findViewById<ImageView>(R.id.icon)

    val personCountText: TextView = itemView.findViewById<TextView>(R.id.person_count_text)
}
