/*
 * Maps a fixed target and selector to a view, a holder or a field. Several branches change state
 * on the target instead: they null a cached list or call an OK handler, then return Unit. Callers
 * must know which selectors act and which return a lookup.
 */
package app.aldanor

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import app.feed.PostFeedList
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.PostCardHolder
import app.feed.postitem.PostContentHolder
import evdeno.menu.dialog.UpdateOrderConfirmListenerImpl
import app.cardscan.photo.FenbeRaListModel
import net.dorviria.R
import net.dorviria.common.ui.personDetail.RakutenPhoneSelectFragment
import net.dorviria.component.createPost.ui.CreatePostMenuController
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCompanyPostItemViewHolder
import net.dorviria.post.ui.viewHolders.CompanyPostItemViewHolder
import news.NewsItemList

/** Resolves the view picked by [selector] from [target], or resets state on it. */
class ViewFinderMultiSupplier(val target: Any, val selector: Int) :
    Function0<Any?> {
    public override operator fun invoke(): Any? {
        // Selectors outside 0 to 6, 8 and 9 fall to the else branch. A target of the wrong type throws
        // ClassCastException.
        return when(selector) {
            0 -> {
                // CompanyHeaderHolder wraps comment_item_area. The non-null assignment throws if
                // that id is missing.
                val view: View = (target as CompanyPostItemViewHolder).itemView.findViewById(R.id.comment_item_area)
                CompanyHeaderHolder(view)
            }
            1 -> {
                (target as FenbeRaListModel).cachedResults = null
                Unit
            }
            // ogpLayout's value is read first, so ogp_image_frame is searched inside that layout
            // only.
            2 -> (target as PostContentHolder).ogpLayout.value.findViewById<LinearLayout>(R.id.ogp_image_frame)
            3 -> (target as View).findViewById<TextView>(R.id.department)
            4 -> {
                (target as UpdateOrderConfirmListenerImpl).onOkClicked(false)
                Unit
            }
            5 -> {
                val feedList = target as PostFeedList
                // Drops the held rows, as the list's own observation does when it ends.
                feedList.realmList = null
                Unit
            }
            6 -> {
                val view: View = (target as PostDetailCompanyPostItemViewHolder).itemView.findViewById(R.id.reactions_area)
                PostCardHolder(view)
            }
            8 -> (target as CreatePostMenuController).view.findViewById<View>(R.id.photo_button_menu_closed)
            9 -> {
                (target as NewsItemList).items = null
                Unit
            }
            else -> (target as RakutenPhoneSelectFragment).number
        }
    }
}
