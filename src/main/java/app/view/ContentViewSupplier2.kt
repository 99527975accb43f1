/*
 * Returns, per caseIndex, one value or view from a source of the type that case expects; case 1
 * wraps the content area in a CareerSummaryHolder. Case 2 is the only case with a side effect. A
 * source of the wrong type throws ClassCastException, and findViewById returns null when the id is
 * missing from the layout.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.cardscan.photo.BrileToStore
import app.feed.postitem.CareerSummaryHolder
import app.feed.postitem.CompanyHeaderHolder
import storage2.DownloadableCountStore
import net.dorviria.R
import net.dorviria.common.ui.views.CompanyIconView
import net.dorviria.component.createPost.ui.CreatePostMenuController
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCommentViewHolder
import net.dorviria.post.ui.options.OthersPostOptionFragment
import net.dorviria.post.ui.viewHolders.CareerSummaryPostItemViewHolder
import postdetail.LayoutHolder

/** Supplies the view or value chosen by [caseIndex] from [source] when first needed. */
class ContentViewSupplier2(val source: Any, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> (source as OthersPostOptionFragment).postId
        1 -> {
          CareerSummaryHolder((source as CareerSummaryPostItemViewHolder)
              .itemView.findViewById<ViewGroup>(R.id.content_area))
        }
        // Case 2 changes state instead of reading it. It clears the results of the
        // BrileToStore and returns Unit.
        2 -> {
          (source as BrileToStore).results = null
          // Unit is returned so that this case still yields a value.
          Unit
        }
        3 -> (source as CompanyHeaderHolder).rootView.findViewById<CompanyIconView>(R.id.comment_company_icon)
        4 -> (source as PostDetailCommentViewHolder).itemView.findViewById<TextView>(R.id.comment_like_button)
        5 -> (source as LayoutHolder).containerView.findViewById<Group>(R.id.update_company_name_group)
        // Reads the store's current value when invoke runs, not when the supplier was created.
        6 -> {
          (source as DownloadableCountStore)
            .value
        }
        // Any index outside 0 to 7 falls through to the else case, which accepts any View as its
        // source.
        7 -> {
          (source as CreatePostMenuController).view.findViewById<View>(R.id.edit_text)
        }
        else -> (source as View).findViewById<ImageView>(R.id.activity_ocr_confirm_image)
    }
}
