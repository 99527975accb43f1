/*
 * Resolves views and values lazily from a single target. invoke casts target according to kind,
 * then returns a found view, a holder wrapping a found view, a freshly inflated layout's child, or
 * an intent extra. Nothing is cached, so every call redoes its lookup, including the inflation in
 * kind 1.
 */
package app.aldanor

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import net.dorviria.R
import net.dorviria.component.createPost.ui.CreatePostMenuController
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCompanyPostItemViewHolder
import net.dorviria.post.ui.viewHolders.CompanyPostItemViewHolder
import net.dorviria.ui.myProfile.edit.educationalRecords.EditNordaTorActivity
import app.cardimage.AppUiUtils
import app.feed.postitem.PostContentHolder
import app.feed.postitem.SubContentImageHolder
import postdetail.LayoutHolder
import postdetail.MessageViewHolder

// Lazy view lookups; kind selects which target and view are resolved.
class ContentViewProvider(private val target: Any, private val kind: Int) : Function0<Any?> {
    /**
     * Kinds 0 through 5 are explicit. Every other value, negatives included, is treated as a
     * CreatePostMenuController target.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val view: View = (target as CompanyPostItemViewHolder).itemView.findViewById(R.id.sub_content_area)
            // The cast throws ClassCastException if sub_content_area is not a FrameLayout.
            SubContentImageHolder(view as FrameLayout)
        }
        // The event preview layout is inflated into rootLayoutView on each call. The
        // ConstraintLayout is then looked up inside whatever inflateView returns.
        1 -> AppUiUtils.inflateView((target as PostContentHolder).rootLayoutView, R.layout.post_item_part_event_preview, true)
            .run { findViewById<ConstraintLayout>(R.id.root_post_content_event_preview) }
        // Here target is used directly as a View, not as a holder class.
        2 -> (target as View).findViewById<TextView>(R.id.name)
        3 -> {
            val view: View = (target as PostDetailCompanyPostItemViewHolder).itemView.findViewById(R.id.message)
            MessageViewHolder(view as TextView)
        }
        4 -> (target as LayoutHolder).run { containerView.findViewById<Group>(R.id.before_company_name_group) }
        // getStringExtra returns null when RECORD_ID is absent, so this case can yield null.
        5 -> (target as EditNordaTorActivity).intent.getStringExtra("RECORD_ID")
        else -> (target as CreatePostMenuController).run { view.findViewById<View>(R.id.mention_button_menu_open) }
    }
}
