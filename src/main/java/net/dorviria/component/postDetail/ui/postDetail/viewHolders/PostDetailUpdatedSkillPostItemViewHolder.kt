/*
 * Holds the views of an updated-skill row, inflated from post_detail_update_skill_tags. Three view
 * lookups and three typed parts are lazy; each is computed on first read and kept for later binds.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import app.cardimage.AppUiUtils
import android.widget.LinearLayout
import app.aldanor.ShimmerViewProvider
import app.aldanor.ViewFinderDialogSupplier
import app.aldanor.ViewFinderProgressSupplier
import app.feed.postitem.PostTagsHolder
import postdetail.MessageViewHolder

class PostDetailUpdatedSkillPostItemViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(AppUiUtils.inflateView(parent, R.layout.post_detail_update_skill_tags, false)) {

    val primaryLazyView = lazy { itemView.findViewById<View>(R.id.desc_title_group) }

    val secondaryLazyView = lazy { itemView.findViewById<View>(R.id.user_tags_editable_view) }

    /**
     * Like the other lookups, this runs once; a missing id leaves null in the lazy.
     */
    val headerLazyView =
        lazy { itemView.findViewById<View>(R.id.progress_layout) }

    // The parts its post-detail binder reads, each built on first read.
    val postMetaHolder: PostTagsHolder by lazy { ShimmerViewProvider(this, 3)() as PostTagsHolder }
    val postMessageHolder: MessageViewHolder by lazy { ViewFinderDialogSupplier(this, 4)() as MessageViewHolder }
    /**
     * The result must be a LinearLayout; any other type makes the first read throw.
     */
    val personList: LinearLayout by lazy { ViewFinderProgressSupplier(this, 3)() as LinearLayout }
}
