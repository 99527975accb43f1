/*
 * Like RoomList, but it queries with visibility true and sorts the tags with RoomComparator before
 * mapping them to RoomState. Events rebuild items from rooms, which the store callbacks set and
 * clear, and each event is reported only as DataSetChanged. publish().refCount() shares one query
 * among subscribers.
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

class SortedRoomList(private val realmManager: LiveRealm) : ObservableList<RoomState> {

    internal var rooms: RealmResults<TagEntity>? = null

    internal var items: List<RoomState> = emptyList()

    private val updates: Observable<ListChange> =
        realmManager
                    .asArrayStoreEventObservable(
                        { _, realm ->
                            realm.queryDisplaysByVisibility(true)
                        },
                        { rooms = it },
                        { rooms = null }
                    ).doOnNext(Consumer<ListChange> {
                    // The first TagEntity is read once, so the tags and the enabled flag come from
                    // the same object.
                    val tag = rooms?.firstOrNull()
                    // sortedWith is stable, so each group keeps its query order. E.g. A (not
                    // qualifying), B and C (qualifying) become B, C, A.
                    items = tag?.tags?.sortedWith(RoomComparator())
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
                        }?.toMutableList()?.apply {
                            if (tag?.enabled == true) {
                                add(RoomState.NoRoomState)
                            }
                        }
                        ?: emptyList()
                }).map(SortedRoomListMapper).publish().refCount()

    override fun observeChanges(): Observable<ListChange> {
        return updates
    }

    override fun get(index: Int): RoomState = items[index]

    override val size: Int
        get() = items.size

    override fun iterator(): Iterator<RoomState> = ObservableListIterator(this)

    private object SortedRoomListMapper : Function<ListChange, ListChange> {
        override fun apply(it: ListChange): ListChange {
            return ListChange.DataSetChanged()
        }
    }
}
