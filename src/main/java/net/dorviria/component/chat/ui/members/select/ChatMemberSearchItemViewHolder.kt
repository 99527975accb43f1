/*
 * Wraps one row of a checkable user list and exposes its child views through UserListItemHolder,
 * so a shared binder can fill any row without knowing its layout. Each child is found by id on
 * first access and then cached.
 */
package net.dorviria.component.chat.ui.members.select

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import app.ui.aldanor.UserListItemHolder

/**
 * チャットメンバー選択画面で、ユーザー検索結果のリストに表示される、メンバーのアイテム。
 */
@StabilityInferred(parameters = 0)
internal class ChatMemberSearchItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), UserListItemHolder {

    /**
     * The row itself is exposed directly, with no lookup, so callers can act on the whole row.
     */
    override val view: View = itemView
    /**
     * Lookups are deferred with lazy, so each id is searched once per holder; recycled holders
     * reuse the cached views.
     */
    override val checkBox: CheckBox by lazy { itemView.findViewById(R.id.check_box) }
    override val name: TextView by lazy { itemView.findViewById(R.id.name) }
    override val subtitleView: TextView by lazy { itemView.findViewById(R.id.subtitle) }
    override val department: TextView by lazy { itemView.findViewById(R.id.department) }
    override val title: TextView by lazy { itemView.findViewById(R.id.title) }
    override val cardView: DorviRiaView by lazy { itemView.findViewById(R.id.card_view) }
    override val avatarView: CircleImageView by lazy { itemView.findViewById(R.id.avatar) }
}
