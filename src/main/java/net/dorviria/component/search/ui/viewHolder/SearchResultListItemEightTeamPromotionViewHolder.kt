/*
 * Holds a promotion row. Its see-detail button is found by id on first access and then reused
 * through lazy.
 */
package net.dorviria.component.search.ui.viewHolder

import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import net.dorviria.R

class SearchResultListItemEightTeamPromotionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val seeDetailButton: Button by lazy { itemView.findViewById<Button>(R.id.see_detail_button) }
}
