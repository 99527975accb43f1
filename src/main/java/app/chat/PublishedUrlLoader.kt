package app.chat

import app.chat.models.MessageId
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.news.popularRequirement.PublishedRequirementUrl

/**
 * Loads the hiring preview of every fetched message whose URL preview is a published requirement
 * URL, one after another; URLs of any other kind are skipped.
 */
class PublishedUrlLoader(
    val owner: LoadRoomMessagesUseCase,
    val roomId: RoomId,
) : Function<JsonNode, Single<List<Unit>>> {
    override fun apply(json: JsonNode): Single<List<Unit>> {
        val loads = json.flatMap { message ->
            val messageId = MessageId(message.path("id").asText())
            message.path("url_previews").mapNotNull { preview ->
                try {
                    PublishedRequirementUrl(preview.path("url").asText())
                } catch (e: PublishedRequirementUrl.ParseException) {
                    null
                }
            }.map { url -> owner.LoadFenraBexPreviewUseCase.singleFor(roomId, messageId, url) }
        }
        return Observable.fromIterable(loads).concatMapSingle { it }.toList()
    }
}
