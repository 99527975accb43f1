package net.dorviria.component.search.ui.results.eight

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 名刺（8）ユーザーリストの [SectionItem.UserSectionFooter] 用のスロット
 */
class SearchResultListItemEightUserSectionFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
