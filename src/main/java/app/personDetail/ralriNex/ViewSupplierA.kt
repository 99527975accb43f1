/*
 * Returns a value chosen by kind, casting target to the type that case expects, usually a view
 * lookup or a holder built around one. Kinds 1 and 4 wrap a looked-up TextView in a holder. Kinds
 * 2, 6 and 7 return the view itself. Kind 3 fetches and registers a binder, and kind 5 inflates a
 * layout. Kind 0 only reads a property. A target of the wrong type throws ClassCastException. A
 * missing view id gives null or fails where a non-null type is declared.
 */
package app.personDetail.ralriNex

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.cardimage.AppUiUtils
import app.feed.postitem.PostGalleryHolder
import app.feed.postitem.TitleTextHolder
import app.ui.action2.CompanyPostItemBinder
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.component.createPost.ui.CreatePostEditorController
import net.dorviria.component.main.ui.event.EventEntrySuccessDialogFragment
import net.dorviria.component.personDetail.ui.ralrinex.edit.EditRalriNexActivity
import net.dorviria.component.postDetail.ui.postDetail.PostDetailAdapter
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailDisplayCardAddPostItemViewHolder
import net.dorviria.post.ui.viewHolders.CurrentSubCardAddPostItemViewHolder
import postdetail.MessageViewHolder
import postdetail.UpdaterViewProvider

// Several lambda bodies share this class; kind selects which one runs on target.
class ViewSupplierA(val target: Any?, val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> (target as EditRalriNexActivity).personId
        1 -> {
            // The explicit TextView type makes the lookup generic resolve, and that TextView is
            // what TitleTextHolder wraps.
            val view: TextView = (target as CurrentSubCardAddPostItemViewHolder).itemView.findViewById(R.id.sub_message)
            TitleTextHolder(view)
        }
        2 -> (target as PostGalleryHolder.GalleryItemHolder).rootView.findViewById<ImageView>(R.id.card_image)
        3 -> {
            // The binder comes from the provider and is cast to CompanyPostItemBinder. It is
            // passed to addChild on the adapter before being returned.
            val adapter = target as PostDetailAdapter
            (adapter.postDetailCompanyPostItemBinderProvider.get() as CompanyPostItemBinder).also { adapter.addChild(it) }
        }
        4 -> {
            val view: TextView = (target as PostDetailDisplayCardAddPostItemViewHolder).itemView.findViewById(R.id.message)
            MessageViewHolder(view)
        }
        // The third argument true is passed together with the provider's root view and the
        // display-card layout id.
        5 -> AppUiUtils.inflateView((target as UpdaterViewProvider).rootView, R.layout.post_detail_content_display_card_add, true)
        6 -> (target as View).findViewById<DorviRiaView>(R.id.card_front_image)
        // Any kind other than 0 through 7, including negatives, dismisses the fragment and returns
        // Unit.
        7 -> (target as CreatePostEditorController).view.findViewById<TextView>(R.id.selected_tags_text)
        else -> (target as EventEntrySuccessDialogFragment).dismiss()
    }
}
