/*
 * Invoking an instance casts target to the type its kind needs and returns a view, a provided
 * binder, a property, or a new PostTimeHolder. Kinds 0 and 3 build that holder from the same
 * header_person_area id in two different view-holder types. Kind 1 is the only branch that writes
 * state. Any kind other than 0 through 6 is handled as a CreatePostEditorController.
 */
package app.aldanor

import android.view.View
import android.widget.TextView
import app.feed.mapper.PostItemList
import app.feed.postitem.PostTimeHolder
import postdetail.UpdaterViewProvider
import net.dorviria.R
import net.dorviria.component.createPost.ui.CreatePostEditorController
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.PostDetailAdapter
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailEventSharePostItemViewHolder
import net.dorviria.post.ui.viewHolders.DisplayCardAddPostItemViewHolder
import net.dorviria.ui.common.activities.LinkViewActivity

/** Lazily resolves a view or value from [target], or runs a reset; [kind] selects which one. */
class LazyMixedLookup(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> PostTimeHolder((target as DisplayCardAddPostItemViewHolder).itemView.findViewById<View>(R.id.header_person_area))
        // The block returns Unit, not the null it has just assigned.
        1 -> {
            (target as PostItemList).cachedResults = null
            Unit
        }
        // The provider is asked on every invocation. Whether this yields the same binder each time
        // depends on the provider, not on this class.
        2 -> (target as PostDetailAdapter).postDetailCardUpdatePostItemBinderProvider.get()
        3 -> PostTimeHolder((target as PostDetailEventSharePostItemViewHolder).itemView.findViewById<View>(R.id.header_person_area))
        4 -> (target as UpdaterViewProvider).rootView.findViewById<TextView>(R.id.updater_department_address)
        5 -> (target as LinkViewActivity).webViewLink
        6 -> (target as PersonDetailMemoItemViewHolder).itemView.findViewById<TextView>(R.id.updated_at)
        else -> (target as CreatePostEditorController).view.findViewById<View>(R.id.shared_post_view)
    }
}
