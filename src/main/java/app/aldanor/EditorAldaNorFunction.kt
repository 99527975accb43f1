/*
 * Runs one of seven lookups chosen by caseIndex: it finds views by id, wraps item-view children in
 * holders, reads activity properties, builds a CameraController from a NoaiFactory's members, or
 * fetches a binder from an adapter's provider and registers it with that adapter. Every branch
 * casts the receiver to its own expected type, so a receiver that does not match the index throws.
 */
package app.aldanor

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import camera.CameraController
import noai.camera.NoaiFactory
import net.dorviria.common.ui.views.MentionableEditText
import net.dorviria.component.createPost.ui.CreatePostEditorController
import net.dorviria.component.postDetail.ui.postDetail.PostDetailAdapter
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailEducationalRecordsPostItemViewHolder
import net.dorviria.post.ui.viewHolders.CurrentSubCardAddPostItemViewHolder
import net.dorviria.ui.common.activities.LinkViewActivity
import postdetail.ContentGroupWrapper
import postdetail.UpdaterViewProvider
import app.feed.postitem.CompanyHeaderHolder

// Each lookup function is constructed with the receiver object and a caseIndex describing
// which lookup to run; invoke() always takes no inputs.
class EditorAldaNorFunction(@JvmField val receiver: Any?, @JvmField val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        val postItemSharedLinkBinder = when(caseIndex) {
            0 -> CompanyHeaderHolder((receiver as CurrentSubCardAddPostItemViewHolder).itemView.findViewById<View>(net.dorviria.R.id.comment_item_area))
            // Takes a binder from the provider, casts it to DisposableContainer, passes it to the
            // same adapter's addChild and returns that same binder. If the binder is not a
            // DisposableContainer the cast throws, and addChild never runs.
            1 -> (receiver as PostDetailAdapter).postDetailSharedLinkPostItemBinderProvider.get().let {receiver.addChild(it as app.rx.zip.DisposableContainer);it}
            2 -> ContentGroupWrapper((receiver as PostDetailEducationalRecordsPostItemViewHolder).itemView.findViewById<ViewGroup>(net.dorviria.R.id.content_area))
            // Arguments are evaluated left to right, so the cast in the first argument smart-casts
            // receiver for the three reads after it. If the receiver is not a NoaiFactory, none of
            // detectionResult, config or bizCardDetector is read.
            3 -> CameraController((receiver as NoaiFactory).context, receiver.detectionResult.value, receiver.config, receiver.bizCardDetector.value)
            4 -> (receiver as UpdaterViewProvider).rootView.findViewById<TextView>(net.dorviria.R.id.updater_department)
            5 -> (receiver as LinkViewActivity).webViewControl
            // Default case (caseIndex == 6): the receiver is a CreatePostEditorController.
            else -> (receiver as CreatePostEditorController).view.findViewById<MentionableEditText>(net.dorviria.R.id.edit_text)
        }
        return postItemSharedLinkBinder
    }
}
