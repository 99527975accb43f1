/*
 * Resolves one view, field or holder per selector from a fixed target. Branch 1 finds a web view's
 * progress bar among its siblings and sets the bar's scale. Branch 6 opens the app details screen.
 * Each invoke call repeats its cast and lookup.
 */
package app.aldanor

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import app.feed.postitem.PastCardsChangedHolder
import app.feed.postitem.PostTimeHolder
import app.feed.post2.EventPreviewRenderer
import net.dorviria.R
import net.dorviria.common.ui.activities.ScaleCardImageActivity
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.common.ui.views.ProgressWebView
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import net.dorviria.component.chat.ui.room.viewHolders.HeaderViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailUpdatedSkillPostItemViewHolder
import net.dorviria.post.ui.viewHolders.PastCardAddPostItemViewHolder

/** Resolves the view or value picked by [selector] from [target]. */
class ViewFinderProgressSupplier(val target: Any, val selector: Int) :
    Function0<Any?> {
    public override operator fun invoke(): Any? {
        return when(selector) {
            0 -> {
                val view: View = (target as PastCardAddPostItemViewHolder).itemView.findViewById(R.id.header_person_area)
                PostTimeHolder(view)
            }
            1 -> {
                val webView = target as ProgressWebView
                // The cast to View below throws when the web view has no parent.
                val parent = webView.parent
                // The progress bar is a sibling of the web view, looked up in its parent
                val progressBar = (parent as View).findViewById<ProgressBar>(webView.progressBarId)
                // The max is set only when a bar is found. With max 100, a progress of 50 fills
                // half the bar. The bar, or null, is returned.
                progressBar?.max = 100
                progressBar
            }
            2 -> (target as PastCardsChangedHolder).view.findViewById<DorviRiaView>(R.id.card_image)
            // Returns the updated_users LinearLayout itself, not its children.
            3 -> (target as PostDetailUpdatedSkillPostItemViewHolder).itemView.findViewById<LinearLayout>(R.id.updated_users)
            4 -> (target as ScaleCardImageActivity).frontImageView
            5 -> (target as EventPreviewRenderer).view.findViewById<TextView>(R.id.shared_post_publisher_or_site_name)
            // Opens this app's details page in the system settings.
            6 -> (target as PermissionRequestFragment).let {
                // requireContext throws IllegalStateException if the fragment is not attached. The
                // data URI is "package:" followed by the context's package name. The branch
                // returns Unit.
                it.startActivity(android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, android.net.Uri.parse("package:" + it.requireContext().packageName)))
            }
            // Returns the activity's displayChatRoomTemplateStore field as it is.
            7 -> (target as ChatRoomActivity).displayChatRoomTemplateStore
            else -> (target as HeaderViewHolder).itemView.findViewById<ImageView>(R.id.profile_icon)
        }
    }
}
