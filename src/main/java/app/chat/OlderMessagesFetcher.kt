package app.chat

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.chat.RoomId

/**
 * Fetches one page (50, the page size MergeMessagesAction counts on) of the room's messages: with
 * an anchor, those posted before it; with anchor 0 (no stored message), the latest page.
 */
class OlderMessagesFetcher(
    val owner: LoadRoomMessagesUseCase,
    val roomId: RoomId,
) : Function<Long, Single<JsonNode>> {
    override fun apply(anchor: Long): Single<JsonNode> {
        val comparator = if (anchor == 0L) "gt" else "lt"
        return owner.apiProvider.create(owner.apiProvider.config)
            .fetchMessages(roomId.value, anchor, comparator, 50)
            .singleOrError()
    }
}
