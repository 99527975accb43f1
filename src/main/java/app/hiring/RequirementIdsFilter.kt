/*
 * Runs after a bulk requirement fetch and ignores the fetched node. It writes, for the given post,
 * the ids whose related employees the checker lacks.
 */
package app.hiring

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.post.PostId
import post.RealmUpdateFunction

/**
 * Hands the ids that the repository does not contain to the recommended post repository.
 */
class RequirementIdsFilter(
    private val loader: RecommendedRequirementPostLoader,
    private val postId: PostId,
    private val ids: List<FenraBexId>,
) : Consumer<JsonNode> {
    override fun accept(node: JsonNode) {
        val postRepository = loader.recommendedFenraBexPostRepository
        // With ids A, B, C where only B has related employees, remaining is [A, C]. An empty list
        // is still passed to the transaction.
        val remaining = ids.filter { !loader.repository.hasRelatedEmployees(it) }
        postRepository.realmManager.executeTransaction(RealmUpdateFunction(postId, ArrayList(remaining), 0))
    }
}
