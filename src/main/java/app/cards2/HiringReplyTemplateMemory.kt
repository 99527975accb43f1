/*
 * Keeps each room's chosen hiring reply template kind in a plain in-memory map keyed by room.
 */
package app.cards2

import app.chat.models.InterestResponse
import net.dorviria.domain.chat.RoomId

class HiringReplyTemplateMemory : HiringReplyTemplateStore {

    val templateKinds = mutableMapOf<RoomId, InterestResponse>()

    override fun getTemplateKind(roomId: RoomId): InterestResponse {
        // A room with no entry, or whose entry was cleared, reads as InterestResponse.None rather
        // than null.
        return templateKinds[roomId] ?: InterestResponse.None
    }

    override fun setTemplateKind(roomId: RoomId, hiringReplyTemplateKind: InterestResponse) {
        templateKinds[roomId] = hiringReplyTemplateKind
    }

    override fun clearTemplateKind(roomId: RoomId) {
        templateKinds.remove(roomId)
    }
}
