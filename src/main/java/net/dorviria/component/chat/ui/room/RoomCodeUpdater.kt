/*
 * Casts each value to RealmStamp and asks the presenter to send that stamp's code for the
 * presenter's current room id.
 */
package net.dorviria.component.chat.ui.room

import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.datasource.realm.entity.RealmStamp

/**
 * 選択されたスタンプのコードをルームIDと共に渡すObserver
 */
internal class RoomCodeUpdater<T : Any>(private val p: ChatRoomPresenter) : Consumer<T> {
    public override fun accept(value: T) {
        value as RealmStamp
        ChatRoomPresenter.sendStamp(p, p.roomId, value.code)
    }
}
