/*
 * Runs one of seven lookups chosen by caseIndex: views and a Group found by id, holders wrapped
 * around child views, an activity's image view, and a section binder fetched from an adapter's
 * provider. Each branch casts the receiver to its own type, so a receiver that does not match
 * throws. Any index other than 0 through 5 is handled as a CreatePostEditorController.
 */
package app.aldanor

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import net.dorviria.component.createPost.ui.CreatePostEditorController
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCompanySharedLinkPostItemViewHolder
import net.dorviria.component.upload_card.ui.fenbeRa.SequentialFenbeRaListAdapter
import net.dorviria.post.ui.viewHolders.CompanySharedLinkOfRequirementItemViewHolder
import postdetail.CardViewProvider
import postdetail.MessageViewHolder
import app.feed.postitem.PostContentHolder
import app.feed.postitem.PostQuoteHolder

// Each lookup function is constructed with the receiver object and a caseIndex describing
// which lookup to run; invoke() always takes no inputs.
class PostAldaNorFunction(@JvmField val receiver: Any?, @JvmField val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when(caseIndex) {
            0 -> PostQuoteHolder((receiver as CompanySharedLinkOfRequirementItemViewHolder).itemView.findViewById<View>(net.dorviria.R.id.message_area))
            // The non-null assertion throws if containerLayout is null. If event_fetch_failed_area
            // is missing, the branch returns null instead.
            1 -> (receiver as PostContentHolder).containerLayout!!.findViewById<View>(net.dorviria.R.id.event_fetch_failed_area)
            2 -> MessageViewHolder((receiver as PostDetailCompanySharedLinkPostItemViewHolder).itemView.findViewById<TextView>(net.dorviria.R.id.message))
            3 -> (receiver as CardViewProvider).container.findViewById<Group>(net.dorviria.R.id.department_group)
            4 -> (receiver as MemoEditActivity).imageView
            // Unlike the binder branches in EditorAldaNorFunction and OgpAldaNorFunction, this
            // binder goes to addChild without a cast, and the same instance is then returned to
            // the caller.
            5 -> (receiver as SequentialFenbeRaListAdapter).settingSectionBinderProvider.get().let {receiver.addChild(it);it}
            // Default case (caseIndex == 6): the receiver is a CreatePostEditorController.
            else -> (receiver as CreatePostEditorController).view.findViewById<View>(net.dorviria.R.id.ogp_load_progress)
        }
    }
}
