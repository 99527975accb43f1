/*
 * A read-only list of one chat room's visitors, backed by a RelatedUserListSource that is opened
 * on the shared LiveRealm under a key specific to that room.
 */
package lz

import app.person2.PersonListItem
import io.reactivex.rxjava3.core.Observable
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import net.dorviria.domain.chat.RoomId
import app.chat.models.SelectionItemList
import app.relateduser.sticky.RelatedUserListSource

class RoomVisitorsSearchResults(factory: RoomVisitorsStoreProvider, roomId: RoomId) : SelectionItemList, ObservableList<PersonListItem.PersonListItemData> {
    /**
     * The key joins a fixed prefix with the room id's string form, so each room reads its own
     * list.
     */
    val store = RelatedUserListSource("ID_CHAT_ROOM_VISITORS/${roomId}", factory.realmManager)

    override fun observeChanges(): Observable<ObservableList.ListChange> = store.observeChanges()

    override val size: Int
        get() = store.size

    /**
     * get, size and changes all read through store.
     */
    override fun get(i: Int) = store[i]

    /**
     * Iterates over store directly rather than over this wrapper.
     */
    override fun iterator(): Iterator<PersonListItem.PersonListItemData> = ObservableListIterator<PersonListItem.PersonListItemData>(store)
}
