/*
 * Runs one of nine lookups chosen by caseIndex against a receiver held as Any?. The lookups find
 * views by id, build holders around views, fetch a binder from a provider and read plain property
 * values. Each branch casts the receiver to the type it needs, so a receiver that is null or of
 * the wrong type throws only when invoke runs. Results come back as Any?, so each caller casts the
 * result back to the type its index yields.
 */
package app.aldanor

import android.view.View
import android.widget.TextView
import net.dorviria.component.createPost.ui.CreatePostEditorController
import net.dorviria.component.main.ui.event.EventEntrySuccessDialogFragment
import net.dorviria.component.postDetail.ui.postDetail.PostDetailAdapter
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailDisplayCardAddPostItemViewHolder
import net.dorviria.post.ui.viewHolders.CompetitorAndJoinedNewsViewHolder
import net.dorviria.ui.news.CardUpdateRemindActivity
import postdetail.CardViewProvider
import app.feed.postitem.PostGalleryHolder
import app.feed.postitem.PostTimeHolder
import app.cardimage.AppUiUtils

// Each lookup function is constructed with the receiver object and a caseIndex describing
// which lookup to run; invoke() always takes no inputs.
class CardAldaNorFunction(@JvmField val receiver: Any?, @JvmField val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        return (when(caseIndex) {
            // When the item view's tree has no view with this id, findViewById returns null and
            // that null is passed on unchanged.
            0 -> (receiver as CompetitorAndJoinedNewsViewHolder).itemView.findViewById<TextView>(net.dorviria.R.id.more)
            // Passes rootLayout, the card image layout id and true to inflateView and wraps the
            // result in a GalleryItemHolder; inflateView is called again on every invoke.
            1 -> AppUiUtils.inflateView((receiver as PostGalleryHolder).rootLayout, net.dorviria.R.layout.post_item_card_image_content, true).let {PostGalleryHolder.GalleryItemHolder(it)}
            2 -> (receiver as PostDetailAdapter).postDetailUserPostItemBinderProvider.get()
            3 -> PostTimeHolder((receiver as PostDetailDisplayCardAddPostItemViewHolder).itemView.findViewById<View>(net.dorviria.R.id.header_person_area))
            4 -> (receiver as CardViewProvider).container.findViewById<TextView>(net.dorviria.R.id.updater_company_name)
            5 -> (receiver as CardUpdateRemindActivity).srcNotificationKind
            6 -> (receiver as View).findViewById<TextView>(net.dorviria.R.id.date_text)
            7 -> (receiver as CreatePostEditorController).view.findViewById<View>(net.dorviria.R.id.company_tag_area)
            // Default case (caseIndex == 8): the receiver is an EventEntrySuccessDialogFragment.
            else -> EventEntrySuccessDialogFragment.readDialogInfo(receiver as EventEntrySuccessDialogFragment)
        })
    }
}
