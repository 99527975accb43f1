/*
 * Re-runs the chat-room preload when a Realm lookup for the room yields true. It zips
 * preloadChatRooms(true) and preloadChatRooms(false) through ErrorToResultMapper. Otherwise it
 * emits Unit right away.
 */
package app.chat

import post.RealmLookupFunction
import net.dorviria.domain.chat.RoomId
import app.rx.zip.zipPair
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ConditionalRoomRefresh<T, R>(
    val holder: SendChatMessageUseCase,
    val roomId: RoomId,
) : Function<Unit, Single<*>> {
    override fun apply(it: Unit): Single<*> {
        val holder2 = holder
        // The cast throws ClassCastException if the lookup returns anything other than a Boolean.
        val isFriend = holder2.realmManager.execute(RealmLookupFunction(roomId, 1)) as Boolean
        return if (isFriend) {
            holder2.preloadChatRoomsUseCase.run {
                zipPair(
                    preloadChatRooms(true),
                    preloadChatRooms(false),
                    ErrorToResultMapper()
                )
            }
        } else {
            Single.just(Unit)
        }
    }
}
