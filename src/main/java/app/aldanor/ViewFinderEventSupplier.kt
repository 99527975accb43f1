/*
 * Picks one view, field or holder from a fixed target by selector. Two branches wrap
 * header_company_area in a PostAuthorHolder, each starting from a different item holder type.
 * Every invoke call repeats the cast and the findViewById search.
 */
package app.aldanor

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import app.feed.postitem.PostAuthorHolder
import app.feed.postitem.PostContentHolder
import net.dorviria.R
import net.dorviria.component.createPost.ui.CreatePostEditorController
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCompanySharedLinkPostItemViewHolder
import net.dorviria.component.upload_card.ui.capture.profileCard.manual.ManualCaptureFragment
import net.dorviria.post.ui.viewHolders.CompanySharedLinkOfRequirementItemViewHolder
import postdetail.CardViewProvider

/** Resolves the view or value picked by [selector] from [target]. */
class ViewFinderEventSupplier(val target: Any, val selector: Int) :
    Function0<Any?> {
    public override operator fun invoke(): Any? {
        return when(selector) {
            0 -> {
                // The non-null View assignment throws when header_company_area is absent. The same
                // applies in branch 3.
                val view: View = (target as CompanySharedLinkOfRequirementItemViewHolder).itemView.findViewById(R.id.header_company_area)
                PostAuthorHolder(view)
            }
            // The !! throws when containerLayout is null. A missing event_preview_area yields null
            // instead.
            1 -> (target as PostContentHolder).containerLayout!!.findViewById<View>(R.id.event_preview_area)
            2 -> (target as View).findViewById<TextView>(R.id.alert)
            3 -> {
                val view: View = (target as PostDetailCompanySharedLinkPostItemViewHolder).itemView.findViewById(R.id.header_company_area)
                PostAuthorHolder(view)
            }
            // The branch returns the constraint Group itself, not one of its member views.
            4 -> (target as CardViewProvider).container.findViewById<Group>(R.id.company_name_group)
            // Returns the fragment's gestureDetector field as it is.
            5 -> (target as ManualCaptureFragment).gestureDetector
            6 -> (target as MemoEditActivity).editText
            else -> (target as CreatePostEditorController).view.findViewById<View>(R.id.close_button)
        }
    }
}
