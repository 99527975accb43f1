/*
 * Implements a zero-argument supplier whose switchId selects what to produce from the captured
 * object. Several cases find a child view by resource id under a view holder's, provider's or
 * controller's root view or under a captured view, and some wrap the result in a holder. One case
 * inflates a layout into a captured container. One fetches a binder from the adapter's provider
 * and registers it as a child. One returns captured unchanged, and one calls a stored callback
 * with IntentType.NOTHING.
 */
package app.dispatch

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.cardimage.AppUiUtils
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostHeaderHolder
import app.postdetail.PostDetailDisposables2
import enums.IntentType
import net.dorviria.R
import net.dorviria.component.createPost.ui.CreatePostEditorController
import net.dorviria.component.postDetail.ui.postDetail.PostDetailAdapter
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailEducationalRecordsPostItemViewHolder
import net.dorviria.post.ui.viewHolders.CurrentSubCardAddPostItemViewHolder
import net.dorviria.ui.common.activities.LinkViewActivity
import postdetail.MessageViewHolder
import postdetail.UpdaterViewProvider

// Supplies one of several lazily created values, chosen by switchId.
class ViewFinderSupplier(
    val captured: Any,
    val switchId: Int
) : () -> Any? { 
    override fun invoke(): Any? { 
        when (this.switchId) {
            0 -> {
                val it = IntentType.NOTHING 
                val cb = this.captured as kotlin.jvm.functions.Function1 <IntentType, Unit> 
                // The callback runs on every invoke, so this case yields Unit rather than a value.
                cb.invoke(it)
                return Unit
            }
            
            1 -> {
                val vh = this.captured as CurrentSubCardAddPostItemViewHolder 
                val root = vh.itemView 
                // Each invoke searches the item view again and builds a new holder; nothing is
                // cached here.
                val reactions = root.findViewById <View> (R.id.reactions_area)
                return PostCardHolder(reactions)
            }
            
            2 -> {
                val container = this.captured as ViewGroup 
                // Each invoke inflates the educational-record layout into the captured container
                // and wraps the inflated view in a header holder.
                val v = AppUiUtils.inflateView(container, R.layout.post_item_educational_record_content, true)
                return PostHeaderHolder.PostHeaderItemHolder(v)
            }
            
            3 -> {
                val adapter = this.captured as PostDetailAdapter 
                val binder = adapter.postDetailUserSharedLinkPostItemBinderProvider.get()
                // The cast throws if the provider yields a binder of another type.
                val result = binder as PostDetailDisposables2 
                // The binder is added to the adapter's children before it is returned, so every
                // binder this case hands out is also held by the adapter.
                adapter.addChild(result)
                return result
            }
            
            4 -> {
                val vh = this.captured as PostDetailEducationalRecordsPostItemViewHolder 
                val root = vh.itemView 
                val message = root.findViewById <TextView> (R.id.message)
                return MessageViewHolder(message)
            }
            
            5 -> {
                val provider = this.captured as UpdaterViewProvider 
                val container = provider.rootView
                return container.findViewById <TextView> (R.id.updater_company_name)
            }
            
            6 -> {
                // Returns the captured object itself, with no cast or lookup.
                return this.captured 
            }
            
            7 -> {
                val activity = this.captured as LinkViewActivity 
                return LinkViewActivity.getWebView(activity)
            }
            
            8 -> {
                val itemView = this.captured as View 
                return itemView.findViewById <ConstraintLayout> (R.id.invitation_check_frame)
            }
            
            else -> {
                val controller = this.captured as CreatePostEditorController 
                val root = controller.view 
                // Any switchId not listed above, including negatives and values above 8, lands
                // here and needs a CreatePostEditorController.
                return root.findViewById <View> (R.id.create_post_example_button)
            }
        }
    }
}
