/*
 * Resolves a numeric kind against the target to a post item, a holder or view from a view tree, a
 * view model factory, a flag, or a side effect. Most kinds only read a value; kind 2 instead
 * clears a cached profile and hands back Unit, so the return type alone does not show whether a
 * read or a write happened.
 */
package app.view

import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import app.feed.postitem.PostCardHolder
import kotlin.Unit
import net.dorviria.R
import net.dorviria.component.createPost.ui.CreatePostActivity
import net.dorviria.component.myPage.ui.settings.settingCountry.SettingCountryActivity
import net.dorviria.component.onboarding.ui.talteTec.third.TalteTecThirdActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCommentViewHolder
import net.dorviria.post.ui.options.MyPostOptionFragment
import net.dorviria.post.ui.viewHolders.CardUpdatePostItemViewHolder
import postdetail.LayoutHolder
import person.profile.PersonStateRepository
import app.feed.postitem.CareerSummaryHolder

/**
 * Construction does no work; the cast for the chosen kind happens on each invoke, and a target of
 * the wrong type throws ClassCastException.
 */
class CommentViewSupplier(private val target: Any, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as MyPostOptionFragment).postItem
            1 -> PostCardHolder((target as CardUpdatePostItemViewHolder).itemView.findViewById(R.id.reactions_area))
            // Writes null into the repository's cached profile, then yields Unit so the when
            // expression still produces a value.
            2 -> {
                (target as PersonStateRepository).cachedProfile = null
                Unit
            }
            3 -> (target as CareerSummaryHolder).view.findViewById<TextView>(R.id.career_summary)
            4 -> (target as SettingCountryActivity).selectCountryViewModelFactory
            5 -> (target as PostDetailCommentViewHolder).itemView.findViewById<CircleImageView>(R.id.comment_user_icon)
            6 -> (target as LayoutHolder).containerView.findViewById<TextView>(R.id.before_company_name)
            7 -> (target as CreatePostActivity).isEdit
            else -> (target as TalteTecThirdActivity).createCardMode
        }
    }
}
