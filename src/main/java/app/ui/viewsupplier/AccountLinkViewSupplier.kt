/*
 * Computes one value on demand, picked by index. The choices are view lookups, a wrapped text
 * view, an activity property, a rectangle height, or a view model side effect for every index
 * other than 0 to 3. Each branch casts the target to its own type, so a target of the wrong type
 * makes invoke throw ClassCastException. Nothing is cached.
 */
package app.ui.viewsupplier

import accountlink2.NotAuthorizedDialogCollector
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.actionlog.CloseNotAuthorizedError
import app.feed.postitem.TitleTextHolder
import app.segmentation.Rect2
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.component.following.ui.viewHolder.FollowingUserListItemViewHolder
import net.dorviria.component.main.ui.prinodor.pc.AccountLinkForPcViewModel
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity
import net.dorviria.post.ui.viewHolders.UserPostItemViewHolder

// Resolves one of several deferred values, chosen by index, for the given target.
internal class AccountLinkViewSupplier(
    private val target: Any,
    private val index: Int
) : () -> Any? {

    override operator fun invoke(): Any? {
        return when (index) {
            0 -> (target as FollowingUserListItemViewHolder)
                .itemView
                .findViewById<ImageButton>(R.id.follow_unfollow_button)
            1 -> TitleTextHolder((target as UserPostItemViewHolder)
                .itemView
                .findViewById<View>(R.id.sub_message) as TextView)
            2 -> (target as WelrerioVirtualCardReceivedAndReturnedActivity).companyName
            // Height as bottom minus top: top 10 and bottom 50 give 40.
            3 -> (target as Rect2)
                .run { bottom - top }
            else -> (target as AccountLinkForPcViewModel)
                .run {
                    actionLogger.log(CloseNotAuthorizedError)
                    // Runs after the log call, inside viewModelScope so it is cancelled with the
                    // view model; invoke returns Unit without waiting for it.
                    viewModelScope.launch { NotAuthorizedDialogCollector(this@run)() }
                    Unit
                }
        }
    }
}
