/*
 * Defines how to read, set and clear the hiring reply template kind for each room.
 */
package app.cards2

import app.chat.models.InterestResponse
import net.dorviria.domain.chat.RoomId

interface HiringReplyTemplateStore {
    fun getTemplateKind(roomId: RoomId): InterestResponse
    fun setTemplateKind(roomId: RoomId, hiringReplyTemplateKind: InterestResponse)
    fun clearTemplateKind(roomId: RoomId)
}
