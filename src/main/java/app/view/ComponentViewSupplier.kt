/*
 * Picks one action by kind on the target: reading an id or flag, creating a shared menu view model
 * from the activity's factory and person id, finding a TextView or EditText by id, wrapping the
 * reactions area in a PostCardHolder, or launching a coroutine. The whole body is one when
 * expression, so each branch's last value is what invoke returns.
 */
package app.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.feed.postitem.PostCardHolder
import net.dorviria.R
import net.dorviria.component.chat.ui.members.ChatMembersActivity
import net.dorviria.component.onboarding.ui.OcrConfirmPresenter
import net.dorviria.component.personDetail.ui.evdeNo.EvdeNoListActivity
import app.ui.profilecard.UpdateOrderAction
import net.dorviria.component.personDetail.ui.profile.maincardmenu.ProfileMainCardMenuViewModel
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCardUpdatePostItemViewHolder
import net.dorviria.post.ui.options.MyCommentOptionFragment
import net.dorviria.ui.settings.contactsSync.SyncSettingView
import postdetail.LayoutHolder
import kotlinx.coroutines.launch

/**
 * Each invoke repeats the cast and lookup, and kind 1 asks the factory for a new model every time
 * it is invoked.
 */
class ComponentViewSupplier(private val target: Any, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> (target as MyCommentOptionFragment).postId
        // run makes the activity the receiver, so both the factory and personId are read from that
        // same activity.
        1 -> (target as EvdeNoListActivity).run { sharedEvdeNoMenuViewModelFactory.create(personId) }
        2 -> PostCardHolder((target as PostDetailCardUpdatePostItemViewHolder).itemView.findViewById(R.id.reactions_area))
        3 -> (target as LayoutHolder).containerView.findViewById<TextView>(R.id.update_title)
        // Here the target is any View, searched directly rather than through a holder or activity.
        4 -> (target as View).findViewById<TextView>(R.id.message)
        5 -> (target as ChatMembersActivity).roomId
        6 -> (target as OcrConfirmPresenter).mailContainer.findViewById<EditText>(R.id.part_ocr_confirm_edit_text_edit)
        7 -> {
            val model = target as ProfileMainCardMenuViewModel
            // Only this kind starts work instead of returning a view or a field; the value from
            // launch is dropped and the caller gets Unit.
            model.viewModelScope.launch { model.eventFlow.emit(UpdateOrderAction.DISMISS_UPDATE_ORDER) }
            Unit
        }
        else -> (target as SyncSettingView).view.findViewById<TextView>(R.id.contacts_sync_setting_item_enabled)
    }
}
