/*
 * Casts the stored target to the type the chosen branch expects and returns one thing taken from
 * it. That thing is a child view found by id, a holder built around a found or inflated view, or a
 * property read off an activity. Because it is a () -> Any?, it can be handed to Kotlin's lazy(),
 * as UserListViewHolder does for its subtitle, and lazy() then caches the first result. Two
 * branches do more than read. Branch 8 changes a view model's state and starts a coroutine, and
 * the else branch registers the binder it returns with the adapter.
 */
package app.ui.aldanor

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.cardimage.AppUiUtils
import app.feed.postitem.PostActionsHolder
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomPresenter
import net.dorviria.component.chat.ui.room.viewHolders.OthersMessageViewHolder
import net.dorviria.component.companyDetail.ui.premium.EightTeamAppealActivity
import net.dorviria.component.createPost.ui.selectCompanyTag.SelectCompanyTagViewHolder
import net.dorviria.component.main.news.LinkedUsersActivity
import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputViewModel
import net.dorviria.component.main.ui.prinodor.pin.PinInputAction
import net.dorviria.component.personDetail.ui.editingOtherSkillTagList.EditingOtherSkillTagListActivity
import net.dorviria.post.ui.PostItemsAdapter
import net.dorviria.post.ui.viewHolders.TrendNewsArticleViewHolder

// Produces the value selected by [nt] from [target].
class ActionAldaNor(
    private val target: Any?,
    val nt: Int
) : () -> Any? {
    /**
     * A target of the wrong type for the chosen nt makes the as cast throw, and a null target
     * fails the cast too. The result is Any?, so callers cast it back, as UserListViewHolder does
     * with as TextView.
     */
    override fun invoke(): Any? {
        // Only 0 through 9 have their own branch; every other value, negative ones included,
        // reaches else.
        when (nt) {
            0 -> {
                val src = target as UserListViewHolder
                val dst = src.itemView.findViewById<TextView>(R.id.alert)
                return dst
            }
            1 -> {
                val src = target as TrendNewsArticleViewHolder
                val dst = src.itemView.findViewById<ImageView>(R.id.image_small)
                return dst
            }
            2 -> {
                val src = target as ViewGroup
                // A new holder is built on each invocation, and nothing here keeps a reference to
                // it.
                val dst = PostActionsHolder.PostActionsItemHolder(
                    AppUiUtils.inflate(src, R.layout.post_item_weekly_linked_users_content, true)
                )
                return dst
            }
            3 -> {
                val src = target as EightTeamAppealActivity
                val dst = src.accessSource
                return dst
            }
            4 -> {
                val src = target as EditingOtherSkillTagListActivity
                val dst = src.personId
                return dst
            }
            5 -> {
                val src = target as LinkedUsersActivity
                val dst = src.srcNotificationKind
                return dst
            }
            6 -> {
                val src = target as ChatRoomPresenter
                val dst = src.rootView.findViewById<View>(R.id.stamp_preview_layout)
                return dst
            }
            7 -> {
                val src = target as SelectCompanyTagViewHolder
                val dst = src.itemView.findViewById<TextView>(R.id.name)
                return dst
            }
            8 -> {
                val src = target as AccountLinkForPcPinInputViewModel
                // This is the only branch with side effects. The status is LOADING before the
                // cancel action is emitted in viewModelScope, and Unit is returned instead of a value.
                src.localState.update { it.copy(status = AccountLinkForPcPinInputViewModel.LocalState.Status.LOADING_DEVICE_VERIFICATIONS) }
                // The launched emit is dropped if the view model's scope is already cancelled.
                src.viewModelScope.launch {
                    // The state update above runs synchronously in invoke, whereas this emit runs
                    // inside the launched coroutine.
                    src.eventChannel.emit(PinInputAction.CancelAction)
                }
                return Unit
            }
            9 -> {
                val src = target as OthersMessageViewHolder
                val dst = src.itemView.findViewById<ImageView>(R.id.activity_chat_room_list_message_item_icon)
                return dst
            }
            else -> {
                val src = target as PostItemsAdapter
                // The !! throws NullPointerException if the provider yields null. Each invocation
                // calls get() and addChild again.
                val dst = src.companyPostItemBinderProvider.get()!!
                src.addChild(dst)
                return dst
            }
        }
    }
}
