/*
 * Holds one country row: it inflates list_item_select_country without attaching it and keeps the
 * row's name TextView and the selection listener.
 */
package net.dorviria.component.myPage.ui.settings

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.ui.extension.ViewHelper
import net.dorviria.R

class SelectCountryViewHolder(parent: ViewGroup, val action: CountrySelectListener) :
    RecyclerView.ViewHolder(ViewHelper.inflate(parent, R.layout.list_item_select_country, false)) {

    /**
     * SelectCountryAdapter calls this with the tapped row's CountryItem.
     */
    interface CountrySelectListener {
        fun selectCountry(item: SelectCountryAdapter.CountryItem)
    }

    val nameText = itemView.findViewById(R.id.list_item_select_county) as TextView
}
