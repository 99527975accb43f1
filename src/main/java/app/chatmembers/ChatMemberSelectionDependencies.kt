/*
 * Bundles the row renderer and the select and remove actions so they travel as one value; it has
 * no behaviour of its own.
 */
package app.chatmembers

import app.chat3.RemoveMemberAction
import app.chat3.SelectChatMemberAction
import app.ui.aldanor.UserListItemRenderer

class ChatMemberSelectionDependencies(
    val selectableUserListItemViewBinder: UserListItemRenderer,
    val selectChatMemberUseCase: SelectChatMemberAction,
    val unSelectChatMemberUseCase: RemoveMemberAction
)
