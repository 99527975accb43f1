/*
 * Resolves one view, holder or property lazily from a target that kind selects. invoke casts
 * target, then either looks up a child by id or wraps a found area in a holder class. It may also
 * return a field such as frontCardImage or footerPresenter. No result is stored, so later calls
 * look it up again.
 */
package app.aldanor

import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.makeramen.roundedimageview.RoundedImageView
import io.supercharge.shimmerlayout.ShimmerLayout
import net.dorviria.R
import net.dorviria.common.ui.activities.ScaleCardImageActivity
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailUpdatedSkillPostItemViewHolder
import net.dorviria.post.ui.viewHolders.NikkeiPostItemViewHolder
import app.feed.post2.EventPreviewRenderer
import app.feed.postitem.PostButtonsHolder
import app.feed.postitem.PostListHolder
import app.feed.postitem.PostTagsHolder

// Lazy view lookups; kind selects which target and view are resolved.
class ShimmerViewProvider(private val target: Any, private val kind: Int) : Function0<Any?> {
    /**
     * Kinds 0 through 5 are explicit; all others cast target to ChatRoomActivity.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val view: View = (target as NikkeiPostItemViewHolder).itemView.findViewById(R.id.content_area)
            // content_area must be a ViewGroup, or the cast throws.
            PostListHolder(view as ViewGroup)
        }
        // The shimmer layout is looked up within the DorviRiaView itself.
        1 -> (target as DorviRiaView).run { findViewById<ShimmerLayout>(R.id.shimmer_layout) }
        // The Nikkei link button is found through buttonsLayout.value.
        2 -> (target as PostButtonsHolder).buttonsLayout.value.run { findViewById<MaterialButton>(R.id.link_to_nikkei_button) }
        3 -> {
            val view: View = (target as PostDetailUpdatedSkillPostItemViewHolder).itemView.findViewById(R.id.header_system_area)
            // Unlike case 0, header_system_area is passed as a plain View.
            PostTagsHolder(view)
        }
        4 -> (target as ScaleCardImageActivity).frontCardImage
        5 -> (target as EventPreviewRenderer).run { view.findViewById<RoundedImageView>(R.id.share_source_company_image) }
        else -> (target as ChatRoomActivity).footerPresenter
    }
}
