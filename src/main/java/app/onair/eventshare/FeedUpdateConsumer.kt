package app.onair.eventshare

import com.fasterxml.jackson.databind.JsonNode

/**
 * Stores the returned feed update.
 */

class FeedUpdateConsumer(private val repository: PostSubmitRepository) : mc.e_2<JsonNode> {

    /**
     * Stores the createPost reply JSON unchanged through the feed repository.
     */
    override fun accept(feedUpdateJson: JsonNode) {
        repository.feedRepository.persistNode(feedUpdateJson)
    }
}
