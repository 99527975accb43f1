/*
 * Gives one lookup per selector over a fixed target. Most branches return a found view, a holder
 * built around one, or a field of the target. Branch 7 instead clears state and returns Unit. Each
 * invoke call redoes the cast and the search.
 */
package app.aldanor

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostContentHolder
import net.dorviria.R
import net.dorviria.common.ui.personDetail.TagDeleteFragment
import net.dorviria.component.createPost.ui.CreatePostEditorController
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCompanySharedLinkOfRequirementPostItemViewHolder
import net.dorviria.post.ui.viewHolders.CompanySharedLinkItemViewHolder
import news.NewsList
import postdetail.CardViewProvider

/** Resolves the view or value picked by [selector] from [target], or resets state on it. */
class ViewFinderCommentSupplier(val target: Any, val selector: Int) :
    Function0<Any?> {
    public override operator fun invoke(): Any? {
        return when(selector) {
            0 -> {
                // Branches 0 and 3 build the same PostCardHolder type from two different item
                // holder types. The non-null assignment throws if reactions_area is absent.
                val view: View = (target as CompanySharedLinkItemViewHolder).itemView.findViewById(R.id.reactions_area)
                PostCardHolder(view)
            }
            // The !! throws NullPointerException when containerLayout is null. A missing
            // comment_count view yields null instead.
            1 -> (target as PostContentHolder).containerLayout!!.findViewById<TextView>(R.id.comment_count)
            2 -> (target as View).findViewById<TextView>(R.id.sticky)
            3 -> {
                val view: View = (target as PostDetailCompanySharedLinkOfRequirementPostItemViewHolder).itemView.findViewById(R.id.reactions_area)
                PostCardHolder(view)
            }
            4 -> (target as CardViewProvider).container.findViewById<Button>(R.id.message_button)
            5 -> (target as MemoEditActivity).photoUri
            6 -> (target as CreatePostEditorController).view.findViewById<ImageView>(R.id.profile_image)
            // Callers of this selector get Unit, not a view, and newsResults is left null.
            7 -> {
                (target as NewsList).newsResults = null
                Unit
            }
            else -> (target as TagDeleteFragment).tagId
        }
    }
}
