/*
 * Casts each value to ConversationEntity and puts its description into the message input,
 * replacing any text already there.
 */
package net.dorviria.component.chat.ui.room

import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.datasource.realm.entity.ConversationEntity

/**
 * メッセージの入力状態を反映させるObserver
 */
internal class RoomNameConsumer<T : Any>(private val p: ChatRoomPresenter) : Consumer<T> {
    public override fun accept(value: T) {
        value as ConversationEntity
        p.messageText.setText(value.description)
    }
}
