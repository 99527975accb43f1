/*
 * Row holder for a person result. It meets UserListItemHolder3 by forwarding every view to a
 * LazyUserListItemViews built over the row. It also adds two lazily looked-up TextViews that the
 * adapter fills after the shared binder runs.
 */
package net.dorviria.component.search.ui.results.colleagues

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import app.ui.aldanor.LazyUserListItemViews
import app.ui.aldanor.UserListItemHolder3

@StabilityInferred(parameters = 0)
internal class SearchResultListItemSharedPersonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), UserListItemHolder3 {
    /**
     * Every override getter reads through this one object on each access instead of caching the
     * view in the holder.
     */
    val itemBinding = LazyUserListItemViews(itemView)
    override val cardImageView: DorviRiaView get() = itemBinding.cardImageView

    override val companyNameView: TextView get() = itemBinding.companyNameView

    override val itemView: View get() = itemBinding.itemView

    override val userIconView: CircleImageView get() = itemBinding.userIconView

    override val department: TextView get() = itemBinding.department

    override val title: TextView get() = itemBinding.title

    override val subtitleView: TextView get() = itemBinding.subtitleView

    override val nameView: TextView get() = itemBinding.nameView

    override val statusView: TextView get() = itemBinding.statusView

    /**
     * The lookup runs on the first .value and is cached for the holder's life, which spans rebinds
     * to other items.
     */
    val descriptionView: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.chat_message_text) }
    /**
     * The adapter writes the last-contacted time into the view with the company_name id.
     */
    val lastContactedAtView: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.company_name) }
}
