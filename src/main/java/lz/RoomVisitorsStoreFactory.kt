/*
 * Chooses the member selection list for a chat picker. With no room it returns the provider's
 * plain list. With a room it returns the room's visitors, mapped by SearchItemMapper(0),
 * concatenated with a list of selected items from the same provider.
 */
package lz

import persons.PersonsHolderList
import io.reactivex.rxjava3.core.Observable
import app.observable.list.ConcatenatedList
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.observable.list.map
import option.NoneOption
import option.Option
import option.SomeOption
import net.dorviria.domain.chat.RoomId
import app.realm.LiveRealm
import javax.inject.Provider
import app.chat.models.ChatMemberSelectionItem
import app.chat.models.ChatMemberSelectionList

/**
 * ルーム情報からセレクターストアを作るファクトリーだよ。
 */
class RoomVisitorsStoreFactory(val selectedItemsStoreProvider: Provider<ChatMemberSelectionList>, val realmManager: LiveRealm) {

    /**
     * Calls the provider once for the no-room case. The room case calls it again inside the
     * RoomVisitorsStore constructor.
     */
    fun createStore(roomId: Option<RoomId>): ChatMemberSelectionList {
        return when (roomId) {
            is NoneOption -> selectedItemsStoreProvider.get() as ChatMemberSelectionList
            is SomeOption -> RoomVisitorsStore(roomId, this)
        }
    }

    /**
     * roomId must be a SomeOption, because the store initializer casts it and would throw
     * ClassCastException on NoneOption. createStore only passes SomeOption.
     */
    class RoomVisitorsStore(roomId: Option<RoomId>, selectionListStore: RoomVisitorsStoreFactory) : ChatMemberSelectionList, ObservableList<ChatMemberSelectionItem> {
        /**
         * 参加しているユーザーのリストと選択したユーザーのリストをわたすよ。
         */
        @Suppress("UNCHECKED_CAST")
        val store = ConcatenatedList(
            PersonsHolderList("ID_CHAT_ROOM_VISITORS/${(roomId as SomeOption<RoomId>).value}", selectionListStore.realmManager)
                .map(SearchItemMapper(0)) as ObservableList<ChatMemberSelectionItem>,
            selectionListStore.selectedItemsStoreProvider.get() as ObservableList<ChatMemberSelectionItem>
        )

        /**
         * Forwards the concatenated list's changes, so updates to visitors or to selected items
         * both reach observers.
         */
        override fun observeChanges(): Observable<ObservableList.ListChange> = store.observeChanges()

        override val size: Int
            get() = store.size

        /**
         * Positions are resolved entirely by the concatenated store.
         */
        override fun get(i: Int): ChatMemberSelectionItem = store[i]

        override fun iterator(): Iterator<ChatMemberSelectionItem> = ObservableListIterator<ChatMemberSelectionItem>(store)
    }
}
