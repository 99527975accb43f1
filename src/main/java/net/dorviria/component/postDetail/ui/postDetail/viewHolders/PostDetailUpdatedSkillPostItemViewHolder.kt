package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import app.cardimage.AppUiUtils

/**
 * Three lazy lookups into post_detail_update_skill_tags; there is no bodyLazyView, so callers get
 * no fourth slot here.
 */
class PostDetailUpdatedSkillPostItemViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(AppUiUtils.inflateView(parent, R.layout.post_detail_update_skill_tags, false)) {

    val primaryLazyView = lazy { itemView.findViewById<View>(R.id.desc_title_group) }

    val secondaryLazyView = lazy { itemView.findViewById<View>(R.id.user_tags_editable_view) }

    val headerLazyView =
        lazy { itemView.findViewById<View>(R.id.progress_layout) }
}
