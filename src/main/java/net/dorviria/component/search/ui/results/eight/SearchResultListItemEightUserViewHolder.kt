package net.dorviria.component.search.ui.results.eight

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.aldanor.LazyUserListItemViews
import app.ui.aldanor.UserListItemHolder3
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.common.ui.views.DorviRiaView

/**
 * 名刺（8）ユーザーのスロット。
 */
class SearchResultListItemEightUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), UserListItemHolder3 {

    /**
     * Every view getter below forwards to this LazyUserListItemViews built on itemView. The holder
     * does no view lookup of its own.
     */
    private val binding: LazyUserListItemViews = LazyUserListItemViews(itemView)

    override fun getItemView(): View = binding.itemView

    override fun getCardImageView(): DorviRiaView = binding.getCardImageView()

    override fun getCompanyNameView(): TextView = binding.getCompanyNameView()

    override fun getUserIconView(): CircleImageView = binding.getUserIconView()

    override fun getDepartment(): TextView = binding.getDepartment()

    override fun getTitle(): TextView = binding.getTitle()

    override fun getSubtitleView(): TextView = binding.getSubtitleView()

    override fun getNameView(): TextView = binding.getNameView()

    override fun getStatusView(): TextView = binding.getStatusView()
}
