/*
 * Resolves a numeric kind against the target to a post id from fragment arguments, a holder or
 * view found by id, a hint type or view model factory, or clears a RealmEntityList. Kind 1 builds
 * a PostGalleryHolder only to read its galleryHolder value, so the wrapper itself is not returned.
 */
package app.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostGalleryHolder
import kotlin.Unit
import net.dorviria.R
import net.dorviria.domain.post.PostId
import net.dorviria.component.createPost.ui.CreatePostActivity
import net.dorviria.component.onboarding.ui.talteTec.third.TalteTecThirdActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCareerSummaryPostItemViewHolder
import net.dorviria.post.ui.options.MyPostOptionFragment
import net.dorviria.post.ui.viewHolders.CardUpdatePostItemViewHolder
import postdetail.LayoutHolder
import app.datasource.realm.RealmEntityList

class ReactionViewSupplier(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            // requireArguments throws when the fragment has no arguments, and requireNotNull
            // throws IllegalArgumentException when no PostId is stored under RECEIVE_KEY_POST_ID,
            // so kind 0 never returns null.
            0 -> return requireNotNull((target as MyPostOptionFragment).requireArguments().getParcelable<PostId>("RECEIVE_KEY_POST_ID"))
            // The content area must be a FrameLayout, or the cast throws ClassCastException before
            // the holder is built.
            1 -> return PostGalleryHolder((target as CardUpdatePostItemViewHolder).itemView.findViewById(R.id.content_area) as FrameLayout).galleryHolder.value
            2 -> return PostCardHolder((target as PostDetailCareerSummaryPostItemViewHolder).itemView.findViewById(R.id.reactions_area))
            3 -> return (target as LayoutHolder).containerView.findViewById<TextView>(R.id.before_address)
            4 -> return (target as CreatePostActivity).hintType
            5 -> return (target as View).findViewById<View>(R.id.activity_ocr_confirm_register_button)
            // Clears the results of a RealmEntityList and returns Unit rather than a value.
            6 -> {
                (target as RealmEntityList).results = null
                return Unit
            }
            else -> return (target as TalteTecThirdActivity).viewModelFactory
        }
    }
}
