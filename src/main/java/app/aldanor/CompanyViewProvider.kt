/*
 * Resolves one value on demand for a fixed target object. invoke casts target to the class that
 * kind picks, then does one of four things: finds a child view, wraps a found view in a holder,
 * reads a property, or clears a field. The class keeps no state of its own. Each call repeats the
 * lookup or reset.
 */
package app.aldanor

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import net.dorviria.R
import net.dorviria.component.createPost.ui.CreatePostMenuController
import net.dorviria.component.onboarding.ui.PreLoginMenuActivity
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment
import net.dorviria.component.postDetail.ui.likedPersonList.PostLikedPersonListActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCompanyPostItemViewHolder
import net.dorviria.component.webview.ui.WebViewActivity
import net.dorviria.post.ui.viewHolders.CompanyPostItemViewHolder
import app.cardscan.photo.OcrImageStore
import app.company.status.CompanyStatusStore
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.PostQuoteHolder
import postdetail.LayoutHolder

// Lazy view lookups and resets; kind selects which target is used.
class CompanyViewProvider(private val target: Any, private val kind: Int) : Function0<Any?> {
    /**
     * Kinds 0 through 9 each have their own case. Any other value, negatives included, falls to
     * the WebViewActivity case. A target of the wrong class throws ClassCastException at the cast.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // The declared non-null View type makes a missing message_area fail here, before
            // PostQuoteHolder is built.
            val view: View = (target as CompanyPostItemViewHolder).itemView.findViewById(R.id.message_area)
            PostQuoteHolder(view)
        }
        // An assignment is not an expression, so this case returns Unit after clearing results.
        // Kind 6 works the same way for realmEntity.
        1 -> (target as OcrImageStore).run { results = null }
        2 -> (target as CompanyHeaderHolder).run { rootView.findViewById<TextView>(R.id.comment_more) }
        3 -> (target as PostLikedPersonListActivity).postId
        4 -> {
            val view: View = (target as PostDetailCompanyPostItemViewHolder).itemView.findViewById(R.id.header_company_area)
            CompanyHeaderHolder(view)
        }
        5 -> (target as LayoutHolder).run { containerView.findViewById<Group>(R.id.update_department_group) }
        6 -> (target as CompanyStatusStore).run { realmEntity = null }
        7 -> (target as MemoDetailFragment).memoId
        8 -> (target as CreatePostMenuController).run { view.findViewById<View>(R.id.url_button_menu_open) }
        9 -> (target as PreLoginMenuActivity).agreementText
        else -> (target as WebViewActivity).webView
    }
}
