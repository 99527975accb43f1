/*
 * Invoking an instance casts target to the type its kind needs and returns a view, a new holder,
 * or a value from a static helper on an activity class. Kind 4 calls the target as a function for
 * its effect only. Any kind other than 0 through 6 falls to the ProfileCardDetailActivity helper.
 */
package app.aldanor

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.feed.postitem.PostTimeHolder
import app.feed.postitem.TitleTextHolder
import app.feed.postitem.PostButtonsHolder
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.component.createPost.ui.CreatePostUrlEditActivity
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailPastCardAddPostItemViewHolder
import net.dorviria.post.ui.viewHolders.EventPostItemViewHolder

/** Lazily resolves a view or value from [target], or invokes it; [kind] selects which one. */
class LazyLayoutLookup(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> TitleTextHolder((target as EventPostItemViewHolder).itemView.findViewById<TextView>(R.id.sub_message))
        1 -> (target as PostTimeHolder).rootView.findViewById<CircleImageView>(R.id.user_icon)
        // The PostTimeHolder built here is the target type kind 1 accepts, so passing it back with
        // kind 1 reaches the user icon.
        2 -> PostTimeHolder((target as PostDetailPastCardAddPostItemViewHolder).itemView.findViewById<View>(R.id.header_person_area))
        3 -> (target as PostButtonsHolder).buttonsLayout.value.findViewById<LinearLayout>(R.id.company_list)
        // The runtime cast checks only that target is a zero-argument function, because generics
        // are erased. Its result is dropped and Unit is returned. Since this class is itself a ()
        // -> Any?, another lookup instance can be the target.
        4 -> {
            (target as () -> Any?)()
            Unit
        }
        5 -> (target as View).findViewById<ImageView>(R.id.reload_button)
        6 -> CreatePostUrlEditActivity.createPresenter(target as CreatePostUrlEditActivity)
        else -> ProfileCardDetailActivity.srcNotificationActionIdOf(target as ProfileCardDetailActivity)
    }
}
