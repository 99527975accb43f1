/*
 * Turns a fixed target object and an integer selector into one lookup. On each call, invoke casts
 * target to the type that branch expects and returns one of four things: a view found by id, a
 * field of the target, a new holder wrapping a found view, or the result of a method called on the
 * target. Nothing is cached, so each call searches again and builds a fresh holder.
 */
package app.aldanor

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import app.feed.postitem.PastCardsChangedHolder
import app.feed.postitem.PostGalleryHolder
import net.dorviria.R
import net.dorviria.common.ui.activities.ScaleCardImageActivity
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.component.cytatia.CaldaTiaFragment
import net.dorviria.component.cytatia.databinding.FragmentCaldaTiaBinding
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import net.dorviria.component.chat.ui.room.viewHolders.HeaderViewHolder
import net.dorviria.component.companyDetail.ui.hiring.HiringListActivity
import net.dorviria.component.myPage.ui.MyPageListItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailUserPostItemViewHolder
import net.dorviria.post.ui.viewHolders.PastCardAddPostItemViewHolder
import postdetail.MessageViewHolder
import ui.image.fitImageToParent

/** Resolves the view or value picked by [selector] from [target]. */
class ViewFinderButtonSupplier(val target: Any, val selector: Int) :
    Function0<Any?> {
    /**
     * One-line branches such as 1 and 6 return null when the id is absent, because the result type
     * is Any?. Branches 0 and 3 instead throw when they assign that null to the non-null View.
     */
    public override operator fun invoke(): Any? {
        return when(selector) {
            0 -> {
                val view: View = (target as PastCardAddPostItemViewHolder).itemView.findViewById(R.id.content_area)
                // Returns the holder's galleryHolder value, not the holder. The cast fails unless
                // content_area is a FrameLayout.
                PostGalleryHolder(view as FrameLayout).galleryHolder.value
            }
            1 -> (target as PastCardsChangedHolder).view.findViewById<Button>(R.id.confirm_past_cards_button)
            2 -> (target as HiringListActivity).companyId
            3 -> {
                val view: View = (target as PostDetailUserPostItemViewHolder).itemView.findViewById(R.id.message)
                MessageViewHolder(view as TextView)
            }
            // The branch yields whatever fitImageToParent returns when given 0.
            4 -> (target as FragmentCaldaTiaBinding).cardContainer.cardImage.fitImageToParent(0)
            5 -> (target as ScaleCardImageActivity).frontCardImage
            // Only the nested TaltaTia holder type is accepted for this lookup.
            6 -> (target as MyPageListItemViewHolder.TaltaTia).itemView.findViewById<TextView>(R.id.company_name)
            // The branch returns the result of this call, which is Unit if finishWithCancel
            // returns nothing.
            7 -> (target as PermissionRequestFragment).finishWithCancel()
            8 -> (target as ChatRoomActivity).chatMessagesAndPreviewStore
            else -> (target as HeaderViewHolder).itemView.findViewById<TextView>(R.id.visitor_count)
        }
    }
}
