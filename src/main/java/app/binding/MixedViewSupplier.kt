/*
 * Implements a no-argument function whose invoke casts target to the type the id expects and
 * returns what that branch produces: views found by resource id, holders built around a content
 * area, binders taken from the adapter's provider, a capture-state holder, a view model factory or
 * an activity field. Id 1 performs an action instead, posting a fragment result and dismissing the
 * dialog, and returns Unit. Ids above 9 or below 0 all reach the email-request activity branch.
 */
package app.binding

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.setFragmentResult
import app.feed.postitem.PostContentHolder
import app.feed.postitem.PostGalleryHolder
import noai.camera.NoaiFactory
import noai.capture.CaptureStateHolder
import net.dorviria.component.main.ui.main.contact.SharedContactViewHolder
import net.dorviria.component.main.ui.main.dialog.UnreadMessageCountDialogFragment
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoItemViewHolder
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity
import net.dorviria.component.personDetail.ui.request.email.LinkRequestWithEmailActivity
import net.dorviria.component.postDetail.ui.postDetail.PostDetailAdapter
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailEventSharePostItemViewHolder
import net.dorviria.post.ui.viewHolders.DisplayCardAddPostItemViewHolder
import net.dorviria.ui.common.activities.LinkViewActivity
import net.dorviria.R
import postdetail.UpdaterViewProvider

// Each id selects one deferred lookup on [target].
class MixedViewSupplier(
    val target: Any,
    val id: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val id = id
        val o = target
        return when (id) {
            0 -> (o as SharedContactViewHolder.SharedPerson).itemView.findViewById<TextView>(R.id.name)
            1 -> {
                val bundle = Bundle()
                bundle.putBoolean("UNREAD_MESSAGE_DIALOG_RESULT_CONFIRM", false)
                val result = o as UnreadMessageCountDialogFragment
                // Any fragment result listener registered for this result key receives the bundle,
                // with the confirm flag set to false.
                result.setFragmentResult("UNREAD_MESSAGE_DIALOG_RESULT_KEY", bundle)
                result.dismiss()
                Unit
            }
            // Builds a gallery holder only to read its galleryHolder value, and that value is what
            // is returned, not the holder itself.
            2 -> PostGalleryHolder(
                (o as DisplayCardAddPostItemViewHolder).itemView.findViewById<FrameLayout>(R.id.content_area)
            ).galleryHolder.value
            3 -> (o as PostDetailAdapter).postDetailPastCardAddPostItemBinderProvider.get()
            4 -> PostContentHolder(
                (o as PostDetailEventSharePostItemViewHolder).itemView.findViewById<FrameLayout>(R.id.content_area)
            )
            5 -> CaptureStateHolder(
                (o as NoaiFactory).bizCardDetector.value,
                o.config
            )
            6 -> (o as UpdaterViewProvider).rootView.findViewById<Group>(R.id.company_name_group)
            7 -> (o as LinkViewActivity).enableMenuButton
            8 -> (o as PersonDetailMemoItemViewHolder).itemView.findViewById<ImageView>(R.id.memo_image)
            9 -> ProfileCardDetailActivity.viewModelFactoryOf(o as ProfileCardDetailActivity)
            else -> (o as LinkRequestWithEmailActivity).comment
        }
    }
}
