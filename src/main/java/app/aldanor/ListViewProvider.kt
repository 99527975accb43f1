/*
 * Supplies one lazily resolved view or value per instance. Kind decides how target is cast and
 * what is read from it. The results are direct child lookups, a PostButtonsHolder built around
 * content_area, or properties of activities. Each invoke repeats the work.
 */
package app.aldanor

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import net.dorviria.R
import net.dorviria.common.ui.views.BannerProgressWebView
import net.dorviria.component.myPage.ui.MyIconActivity
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailTrendNewsPostItemViewHolder
import net.dorviria.post.ui.viewHolders.NikkeiPostItemViewHolder
import app.feed.post2.EventPreviewRenderer
import app.feed.postitem.PostButtonsHolder

// Lazy view lookups; kind selects which target and view are resolved.
class ListViewProvider(private val target: Any, private val kind: Int) : Function0<Any?> {
    /**
     * Kinds 0 through 5 are explicit. Any other kind expects an EventPreviewRenderer.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val view: View = (target as NikkeiPostItemViewHolder).itemView.findViewById(R.id.content_area)
            // The cast requires content_area to be a ViewGroup; otherwise it throws
            // ClassCastException.
            PostButtonsHolder(view as ViewGroup)
        }
        1 -> (target as BannerProgressWebView).run {
            (parent as View).findViewById<View>(bannerResId)
        }
        // The company list is found inside buttonsLayout.value.
        2 -> (target as PostButtonsHolder).buttonsLayout.value.run { findViewById<LinearLayout>(R.id.company_list) }
        3 -> (target as TalmeRelActivity).viewModelFactory
        4 -> (target as PostDetailTrendNewsPostItemViewHolder).itemView.findViewById<LinearLayout>(R.id.item_list)
        5 -> (target as MyIconActivity).iconView
        else -> (target as EventPreviewRenderer).run { view.findViewById<ImageView>(R.id.share_source_profile_image) }
    }
}
