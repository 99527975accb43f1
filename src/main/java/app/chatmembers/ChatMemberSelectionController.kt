/*
 * Holds the shared pieces of member selection (context, search adapter, search and remove actions,
 * and the selected-item list) for the chip renderer, backspace listener and chip click listeners.
 * Its disposable handling is delegated to a group built around the adapter.
 */
package app.chatmembers

import android.content.Context
import app.chat.models.ChatMemberSelectionList
import app.chat3.RemoveMemberAction
import app.chat3.SearchChatMembersAction
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import net.dorviria.component.chat.ui.members.select.ChatMemmberSearchAdapter

class ChatMemberSelectionController(
    val context: Context,
    val adapter: ChatMemmberSearchAdapter,
    val searchChatMemberQueryUseCase: SearchChatMembersAction,
    val unSelectChatMemberUseCase: RemoveMemberAction,
    val chatMemberSelectionItemStore: ChatMemberSelectionList,
) : DisposableContainer by DisposableGroup(adapter)
