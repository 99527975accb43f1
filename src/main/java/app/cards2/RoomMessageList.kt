/*
 * Exposes the skills list of the conversation whose id equals roomId as an ObservableList of
 * MessageEntity. The query's open and close callbacks and each change set or clear room. Every
 * change is reported only as DataSetChanged. share() lets all subscribers use one query while any
 * of them remains. get and size read room directly, so they reflect the latest change.
 */
package app.cards2

import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.datasource.realm.entity.MessageEntity
import net.dorviria.domain.chat.RoomId
import app.observable.list.ObservableList
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator
import app.realm.LiveRealm
import ixrolia.usingQueryResource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class RoomMessageList(internal val roomId: RoomId, realmManager: LiveRealm) :
    ObservableList<MessageEntity> {

    /**
     * Holds the first query result, or null when nothing matches or the query is closed.
     */
    internal var room: ConversationEntity? = null

    internal val updates: Observable<ListChange> =
        realmManager.usingQueryResource(
                { _, realm ->
                    realm.where(ConversationEntity::class.java)
                        .equalTo("id", roomId.value)
                        .findAll()
                },
                { room = it.firstOrNull() },
                { room = null }
            ).doOnNext(Consumer { change ->
                room = change.collection.firstOrNull()
            })
            .map(RoomMessageListMapper)
            .share()

    override fun observeChanges(): Observable<ListChange> {
        return updates
    }

    /**
     * With no room loaded, size reports 0 and get throws IllegalStateException.
     */
    override fun get(index: Int): MessageEntity =
        room?.skills?.get(index)
            ?: throw IllegalStateException()

    override val size: Int
        get() = room?.skills?.size ?: 0

    override fun iterator(): Iterator<MessageEntity> = ObservableListIterator(this)

    /**
     * Lets callers create one list for each room id.
     */
    interface RoomMessageListFactory {
        fun create(roomId: RoomId): RoomMessageList
    }

    private object RoomMessageListMapper : Function<Any, ListChange> {
        override fun apply(it: Any): ListChange {
            return ListChange.DataSetChanged()
        }
    }
}
