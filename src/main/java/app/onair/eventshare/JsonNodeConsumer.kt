package app.onair.eventshare

import com.fasterxml.jackson.databind.JsonNode

/**
 * Apiから返ったJsonNodeをフィードのリポジトリに渡す
 */
class JsonNodeConsumer(val bind: EventSharePostUseCase) : mc.e_2<JsonNode> {

    /**
     * Runs as a side step before the response is reduced to Unit.
     */
    override fun accept(jsonNode: JsonNode) {
        bind.feedRepository.persistNode(jsonNode)
    }

}
