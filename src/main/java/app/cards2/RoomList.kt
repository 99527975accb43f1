/*
 * Exposes the tags of the first TagEntity returned by queryDisplaysByVisibility(false) as an
 * ObservableList of RoomState. The store's open and close callbacks set and clear rooms. Each
 * event then rebuilds items from rooms and is reported downstream only as DataSetChanged. get and
 * size read the last built items, which stays empty until an event arrives while someone
 * subscribes.
 */
package app.cards2

import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.ConversationEntity.ConversationType
import net.dorviria.datasource.realm.entity.TagEntity
import app.observable.list.ObservableList
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator
import app.realm.LiveRealm
import ixrolia.asArrayStoreEventObservable
import app.person.util.toRoomType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class RoomList(realmManager: LiveRealm) : ObservableList<RoomState> {

    /**
     * Set by the open callback and nulled by the close callback, and read only when items is
     * rebuilt.
     */
    internal var rooms: RealmResults<TagEntity>? = null

    /**
     * Replaced whole on each event, so get and size stay consistent with each other between
     * events.
     */
    internal var items: List<RoomState> = emptyList()

    private val updates: Observable<ListChange> =
        realmManager
                    .asArrayStoreEventObservable<RealmResults<TagEntity>>(
                        { _, realm ->
                            realm.queryDisplaysByVisibility(false)
                        },
                        { rooms = it },
                        { rooms = null }
                    ).doOnNext(Consumer<ListChange> {
                    // UNKNOWN becomes OtherRoomState and the other types wrap the tag. NoRoomState
                    // is appended when enabled is true, so two tags with enabled true give size 3.
                    // Missing rooms or tags give an empty list.
                    items = rooms?.firstOrNull()?.tags
                        ?.map { item ->
                            when (item.toRoomType()) {
                                ConversationType.UNKNOWN -> {
                                    RoomState.OtherRoomState
                                }
                                ConversationType.PRIVATE,
                                ConversationType.GROUP,
                                ConversationType.CORPORATION -> {
                                    RoomState.RoomEntityState(item)
                                }
                            }
                        }?.let { list ->
                            if (rooms?.firstOrNull()?.enabled == true) {
                                list + RoomState.NoRoomState
                            } else {
                                list
                            }
                        }
                        ?: emptyList()
                }).map(RoomListMapper).publish().refCount()

    override fun observeChanges(): Observable<ListChange> {
        return updates
    }

    /**
     * index must be below size, or List indexing throws.
     */
    override fun get(index: Int): RoomState = items[index]

    override val size: Int
        get() = items.size

    override fun iterator(): Iterator<RoomState> = ObservableListIterator(this)

    private object RoomListMapper : Function<ListChange, ListChange> {
        override fun apply(it: ListChange): ListChange {
            return ListChange.DataSetChanged()
        }
    }
}
