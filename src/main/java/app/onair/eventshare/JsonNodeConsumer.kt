/*
 * This side step of the new-share pipeline passes the API's JSON response unchanged to the feed
 * repository's persistNode.
 */
package app.onair.eventshare

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer

/**
 * Apiから返ったJsonNodeをフィードのリポジトリに渡す
 */
class JsonNodeConsumer(val bind: EventSharePostUseCase) : Consumer<JsonNode> {

    override fun accept(jsonNode: JsonNode) {
        bind.feedRepository.persistNode(jsonNode)
    }

}
