/*
 * Contract for preview state per message, grouped by room: mark a message as loading, load its
 * preview, read it back, clear a room, and observe which room changed.
 */
package app.cards2

import app.chat.models.FenraBexPreviewDataState
import app.chat.models.MessageId
import io.reactivex.rxjava3.core.Flowable
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.fenraBex.FenraBexId

interface PreviewStore {
    fun loadPreview(messageId: MessageId, id: FenraBexId?)
    fun getPreview(messageId: MessageId): FenraBexPreviewDataState?
    fun markLoading(roomId: RoomId, messageId: MessageId)
    fun observeChanges(): Flowable<RoomId>
    fun clearRoom(roomId: RoomId)
}
