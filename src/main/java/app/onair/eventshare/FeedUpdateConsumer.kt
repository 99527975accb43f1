/*
 * Persists each feed update JSON emitted by the post request, handing it to the repository's feed
 * store.
 */
package app.onair.eventshare

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer

/**
 * Stores the returned feed update.
 */

class FeedUpdateConsumer(private val repository: PostSubmitRepository) : Consumer<JsonNode> {

    override fun accept(feedUpdateJson: JsonNode) {
        repository.feedRepository.persistNode(feedUpdateJson)
    }
}
