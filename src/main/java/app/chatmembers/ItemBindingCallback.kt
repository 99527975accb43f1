package app.chatmembers

import app.chat.models.ToggleFlag

/** A search row's check change: checking selects the member, unchecking removes it from the selection. */
class ItemBindingCallback(
    private val dependencies: ChatMemberSelectionDependencies,
    private val item: ToggleFlag
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (checked) {
            dependencies.selectChatMemberUseCase.subscribe(item.personId)
        } else {
            dependencies.unSelectChatMemberUseCase.subscribe(item.personId)
        }
    }
}
