/*
 * Writes the requirement detail node to the hiring requirements store in a single transaction,
 * passing the published URL string along with it. This runs as a side step before the loader maps
 * the node.
 */
package app.hiring

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.domain.news.popularRequirement.PublishedRequirementUrl
import post.RealmUpdateFunction

class PublishedUrlConsumer(
    private val loader: FenraBexWithUrlLoader,
    private val publishedRequirementUrl: PublishedRequirementUrl,
) : Consumer<JsonNode> {
    override fun accept(node: JsonNode) {
        val repository = loader.hiringRequirementsRepository
        val publishedUrl = publishedRequirementUrl.url
        repository.realmManager.executeTransaction(RealmUpdateFunction(node, publishedUrl, 1))
    }
}
