/*
 * Wraps a user row view so it can be used as a UserListItemHolder3, which is the holder type the
 * adapter's user binder fills. Every view the interface asks for is read through one
 * LazyUserListItemViews built from itemView.
 */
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
     * Built once per holder. The getters below only forward to it and add no logic of their own.
     */
    private val binding: LazyUserListItemViews = LazyUserListItemViews(itemView)

    override val itemView: View get() = binding.itemView

    override val cardImageView: DorviRiaView get() = binding.cardImageView

    override val companyNameView: TextView get() = binding.companyNameView

    override val userIconView: CircleImageView get() = binding.userIconView

    override val department: TextView get() = binding.department

    override val title: TextView get() = binding.title

    override val subtitleView: TextView get() = binding.subtitleView

    override val nameView: TextView get() = binding.nameView

    override val statusView: TextView get() = binding.statusView
}
