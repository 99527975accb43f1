/*
 * Runs one of seven lookups chosen by caseIndex: a title holder, a share-post binder, a reactions
 * holder, a DetectorEngine, a title view, a title text value or the OGP card view. Cases 1 through
 * 6 expect the same receiver types as EditorAldaNorFunction but read different members. The
 * receiver is cast in each branch and the result is returned as Any?, so the caller and the index
 * must agree on both the receiver's type and the result's type.
 */
package app.aldanor

import android.view.View
import android.widget.TextView
import noai.camera.NoaiFactory
import app.detection.DetectorEngine
import net.dorviria.component.createPost.ui.CreatePostEditorController
import net.dorviria.component.postDetail.ui.postDetail.PostDetailAdapter
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailEducationalRecordsPostItemViewHolder
import net.dorviria.post.ui.viewHolders.DisplayCardAddPostItemViewHolder
import net.dorviria.ui.common.activities.LinkViewActivity
import postdetail.UpdaterViewProvider
import app.feed.postitem.PostCardHolder
import app.feed.postitem.TitleTextHolder

// Each lookup function is constructed with the receiver object and a caseIndex describing
// which lookup to run; invoke() always takes no inputs.
class OgpAldaNorFunction(@JvmField val receiver: Any?, @JvmField val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        val postItemSharedLinkBinder = when(caseIndex) {
            0 -> TitleTextHolder((receiver as DisplayCardAddPostItemViewHolder).itemView.findViewById<TextView>(net.dorviria.R.id.sub_message))
            // As in EditorAldaNorFunction case 1, the binder is cast to DisposableContainer and
            // passed to addChild before being returned, so the adapter holds the same instance the
            // caller receives.
            1 -> (receiver as PostDetailAdapter).postDetailPostSharePostItemBinderProvider.get().let {receiver.addChild(it as app.rx.zip.DisposableContainer);it}
            2 -> PostCardHolder((receiver as PostDetailEducationalRecordsPostItemViewHolder).itemView.findViewById<View>(net.dorviria.R.id.reactions_area))
            // The cast in the first argument smart-casts receiver for the detectionSizeValidator
            // read that follows it.
            3 -> DetectorEngine((receiver as NoaiFactory).context, receiver.detectionSizeValidator.value)
            4 -> (receiver as UpdaterViewProvider).rootView.findViewById<TextView>(net.dorviria.R.id.updater_title)
            5 -> (receiver as LinkViewActivity).titleText
            // Default case (caseIndex == 6): the receiver is a CreatePostEditorController.
            else -> (receiver as CreatePostEditorController).view.findViewById<View>(net.dorviria.R.id.ogp_card_view)
        }
        return postItemSharedLinkBinder
    }
}
