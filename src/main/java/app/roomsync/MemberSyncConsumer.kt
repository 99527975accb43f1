package app.roomsync

import app.chat3.RoomJsonUpsert
import app.chat3.RoomMemberRepository
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 5 (a RoomMemberRepository's add-visitors call): saves the room the response holds, members
 * included, in one transaction.
 */
class MemberSyncConsumer(val owner: Any, val kind: Int) : Consumer<JsonNode> {
    override fun accept(json: JsonNode) {
        (owner as RoomMemberRepository).realmManager.executeTransaction(RoomJsonUpsert(json))
    }
}
