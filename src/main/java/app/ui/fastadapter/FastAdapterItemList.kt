/*
 * Holds an optional FastAdapter and a late-set item list; reading items before assignment throws.
 */
package app.ui.fastadapter

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem

class FastAdapterItemList<Item : IItem<out RecyclerView.ViewHolder>> {
    var adapter: FastAdapter<Item>? = null

    lateinit var items: List<Item>
}
