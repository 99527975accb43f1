/*
 * Implements a zero-argument supplier whose switchId selects what to produce from the captured
 * object. Case 0 calls a stored callback with IntentType.DO_SOMEDAY. Several cases find a child
 * view by resource id, and two of them wrap it in a content holder or a time holder. Case 3 takes
 * a binder from the adapter's provider and registers it as a child. The default case turns a
 * person's exchange timestamp text into epoch milliseconds.
 */
package app.dispatch

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import app.db.SQLitePerson
import app.feed.postitem.PostImageContentHolder
import app.feed.postitem.PostTimeHolder
import app.postdetail.PostItemDisposables
import net.dorviria.R
import net.dorviria.common.ui.views.ColoredJoinTextView
import net.dorviria.component.createPost.ui.CreatePostEditorController
import net.dorviria.component.postDetail.ui.postDetail.PostDetailAdapter
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailEducationalRecordsPostItemViewHolder
import net.dorviria.post.ui.viewHolders.CurrentSubCardAddPostItemViewHolder
import enums.IntentType
import postdetail.UpdaterViewProvider
import java.text.SimpleDateFormat
import java.util.Locale

// Supplies one of several lazily created values, chosen by switchId.
class ViewHolderSupplier(
    val captured: Any,
    val switchId: Int
) : () -> Any? { 
    override fun invoke(): Any? { 
        when (this.switchId) {
            0 -> {
                val it = IntentType.DO_SOMEDAY 
                val cb = this.captured as kotlin.jvm.functions.Function1 <IntentType, Unit> 
                // The value goes to the callback at call time, and the supplier returns Unit.
                cb.invoke(it)
                return Unit
            }
            
            1 -> {
                val vh = this.captured as CurrentSubCardAddPostItemViewHolder 
                val root = vh.itemView 
                val contentArea = root.findViewById <FrameLayout> (R.id.content_area)
                return PostImageContentHolder(contentArea)
            }
            
            2 -> {
                // Expects a PostImageContentHolder, the type that case 1 builds, and searches its
                // root view for the message button.
                val holder = this.captured as PostImageContentHolder 
                val root = holder.rootView 
                return root.findViewById <Button> (R.id.message_button)
            }
            
            3 -> {
                val adapter = this.captured as PostDetailAdapter 
                val binder = adapter.postDetailCompanySharedLinkOfRequirementPostItemBinderProvider.get()
                val result = binder as PostItemDisposables 
                // Registration with the adapter happens before the binder reaches the caller.
                adapter.addChild(result)
                return result
            }
            
            4 -> {
                val vh = this.captured as PostDetailEducationalRecordsPostItemViewHolder 
                val root = vh.itemView 
                val headerArea = root.findViewById <View> (R.id.header_person_area)
                return PostTimeHolder(headerArea)
            }
            
            5 -> {
                val provider = this.captured as UpdaterViewProvider 
                val container = provider.rootView
                return container.findViewById <ImageView> (R.id.card_image)
            }
            
            6 -> {
                val itemView = this.captured as View 
                return itemView.findViewById <ImageButton> (R.id.delete_button)
            }
            
            7 -> {
                val controller = this.captured as CreatePostEditorController 
                val root = controller.view 
                return root.findViewById <ColoredJoinTextView> (R.id.create_post_user_name)
            }
            
            else -> {
                val person = this.captured as SQLitePerson 
                // Epoch milliseconds of the exchange date, or 0 when none is set
                val timestamp: Long
                // Empty text short-circuits to 0 without parsing, so only non-empty text has to
                // match the pattern.
                if (person.exchangeTimeStamp.length == 0) {
                    timestamp = 0L
                } else {
                    // Locale.US keeps the parsing the same whatever the device locale is.
                    val locale = Locale.US
                    // The trailing Z takes a numeric offset. For the same clock time, text ending
                    // in +0100 yields a value 3600000 ms lower than text ending in +0000. Text
                    // that does not match makes parse throw ParseException, which nothing here
                    // catches.
                    timestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", locale).parse(person.exchangeTimeStamp).time
                }
                return timestamp
            }
        }
    }
}
