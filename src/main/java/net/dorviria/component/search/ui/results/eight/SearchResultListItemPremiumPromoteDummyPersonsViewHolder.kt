/*
 * Inflates the premium promotion row and binds it, and defines the drawable pairs and the open
 * callback that the row's code uses.
 */
package net.dorviria.component.search.ui.results.eight

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import net.dorviria.component.search.databinding.ListItemPremiumPromoteDummyPersonsBinding

/**
 * The row layout is inflated with attachToRoot false because RecyclerView attaches item views
 * itself.
 */
class SearchResultListItemPremiumPromoteDummyPersonsViewHolder(
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    LayoutInflater
        .from(parent.context)
        .inflate(R.layout.list_item_premium_promote_dummy_persons, parent, false),
) {
    val binding: ListItemPremiumPromoteDummyPersonsBinding =
        ListItemPremiumPromoteDummyPersonsBinding.bind(itemView)

    data class DummyPersonImageRes(
        @DrawableRes val letter: Int,
        @DrawableRes val card: Int,
    )

    companion object {
        // Three fixed letter and card drawable pairs, held in the companion object so every holder
        // instance shares one list.
        val dummyPersonImages = listOf(
            DummyPersonImageRes(2131231335, 2131231334),
            DummyPersonImageRes(2131231337, 2131231336),
            DummyPersonImageRes(2131231339, 2131231338),
        )
    }

    /**
     * PremiumPromoteOpener implements this callback; because it is a fun interface, a lambda can
     * also be passed where a listener is expected.
     */
    fun interface OnOpenClickListener {
        fun onOpenClick()
    }
}
