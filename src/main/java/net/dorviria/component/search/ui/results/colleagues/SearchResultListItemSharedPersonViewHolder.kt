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
     * Every UserListItemHolder3 getter reads from this single LazyUserListItemViews instance.
     */
    val itemBinding = LazyUserListItemViews(itemView)
    override fun getCardImageView(): DorviRiaView = itemBinding.cardImageView

    override fun getCompanyNameView(): TextView = itemBinding.companyNameView

    override fun getItemView(): View = itemBinding.itemView

    override fun getUserIconView(): CircleImageView = itemBinding.userIconView

    override fun getDepartment(): TextView = itemBinding.department

    override fun getTitle(): TextView = itemBinding.title

    override fun getSubtitleView(): TextView = itemBinding.subtitleView

    override fun getNameView(): TextView = itemBinding.nameView

    override fun getStatusView(): TextView = itemBinding.statusView

    /**
     * The lookup is deferred until first access and then cached by lazy. The adapter writes the
     * last-contacted person's name here.
     */
    val descriptionView: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.chat_message_text) }
    /**
     * The adapter writes lastContactedAt into this view, which is found by R.id.company_name.
     */
    val lastContactedAtView: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.company_name) }
}
