/*
 * Returns a value chosen by kind, casting target to the type each case needs. Kind 0 reads the
 * activity's ralriNexId. Kind 1 runs target as a no-argument function. Kinds 2 and 5 build
 * PostTimeHolder or UpdaterViewProvider around a looked-up view. Kinds 3, 6 and 7 return views
 * found by id. Kind 4 returns a binder straight from its provider without registering it. A target
 * of the wrong type throws ClassCastException.
 */
package app.personDetail.ralriNex

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.feed.postitem.PostGalleryHolder
import app.feed.postitem.PostTimeHolder
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.component.createPost.ui.CreatePostEditorController
import net.dorviria.component.personDetail.ui.ralrinex.edit.EditRalriNexActivity
import net.dorviria.component.postDetail.ui.postDetail.PostDetailAdapter
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailDisplayCardAddPostItemViewHolder
import net.dorviria.post.ui.viewHolders.CurrentSubCardAddPostItemViewHolder
import postdetail.UpdaterViewProvider

// Several lambda bodies share this class; kind selects which one runs on target.
class ViewSupplierB(val target: Any?, val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> (target as EditRalriNexActivity).ralriNexId
        // The function's own result is discarded, so this kind always yields Unit.
        1 -> {
            (target as () -> Any?).invoke()
            Unit
        }
        2 -> {
            val view: View = (target as CurrentSubCardAddPostItemViewHolder).itemView.findViewById(R.id.header_person_area)
            PostTimeHolder(view)
        }
        3 -> (target as PostGalleryHolder.GalleryItemHolder).rootView.findViewById<Button>(R.id.message_button)
        4 -> (target as PostDetailAdapter).postDetailEducationalRecordsPostItemBinderProvider.get()
        5 -> {
            // The FrameLayout found here becomes the root view that other kinds later search with
            // UpdaterViewProvider.
            val layout: FrameLayout = (target as PostDetailDisplayCardAddPostItemViewHolder).itemView.findViewById(R.id.content_area)
            UpdaterViewProvider(layout)
        }
        6 -> (target as UpdaterViewProvider).rootView.findViewById<Group>(R.id.title_group)
        // Any kind above 7 or below 0 returns the mention-candidates RecyclerView.
        7 -> (target as View).findViewById<DorviRiaView>(R.id.card_back_image)
        else -> (target as CreatePostEditorController).view.findViewById<RecyclerView>(R.id.mention_candidates)
    }
}
