/*
 * Packs a deferred action into a no-argument function, so one class stands in for ten separate
 * lambdas. An integer code picks the branch, and each branch reads a view, field or result from
 * the captured subject. The subject is cast to the type that branch expects, so a mismatched code
 * and subject is only caught when the thunk is invoked, not when it is built, and then throws
 * ClassCastException.
 */
package ui.lambdas

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import app.feed.postitem.PostLinkHolder
import app.feed.postitem.PostContentHolder
import net.dorviria.R
import net.dorviria.common.ui.personDetail.TagDeleteFragment
import net.dorviria.component.createPost.ui.CreatePostMenuController
import net.dorviria.component.onboarding.ui.SelectCountryActivity
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCompanySharedLinkOfRequirementPostItemViewHolder
import net.dorviria.post.ui.viewHolders.CompanySharedLinkItemViewHolder
import postdetail.CardViewProvider

// Runs or produces the value selected by [arity] from [subject].
internal class ActionThunk(private val subject: Any?, private val arity: Int) : Function0<Any?> {
    /**
     * Codes 0 to 8 are matched explicitly; any other value, negatives included, falls to the
     * TagDeleteFragment branch.
     */
    override fun invoke(): Any? =
        when (arity) {
            // Code 0 runs the captured callback and yields Unit.
            0 -> { (subject as () -> Unit).invoke() }
            1 -> { PostLinkHolder((subject as CompanySharedLinkItemViewHolder).itemView.findViewById<View>(R.id.content_area) as ViewGroup) }
            // The !! throws NullPointerException if the holder's layout is null.
            2 -> { (subject as PostContentHolder).containerLayout!!.findViewById<TextView>(R.id.participant_title_fixed) }
            3 -> { (subject as View).findViewById<CircleImageView>(R.id.user_icon) }
            4 -> { PostLinkHolder((subject as PostDetailCompanySharedLinkOfRequirementPostItemViewHolder).itemView.findViewById<View>(R.id.content_area) as ViewGroup) }
            5 -> { (subject as CardViewProvider).container.findViewById<TextView>(R.id.updater_title) }
            6 -> { (subject as MemoEditActivity).personId }
            7 -> { (subject as CreatePostMenuController).view.findViewById<View>(R.id.post_add_menu_open) }
            8 -> { (subject as SelectCountryActivity).nextButton }
            else -> (subject as TagDeleteFragment).readTag()
        }
}
