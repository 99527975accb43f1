package app.hiring

import jc.q_2
import mc.h_2
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.post.PostId
import wc.g_2

class RequirementsByIdsLoader(
    private val loader: RecommendedRequirementPostLoader,
    private val postId: PostId,
    private val ids: List<FenraBexId>,
) : h_2<LongArray, q_2<Unit>> {
    override fun apply(requirementIds: LongArray): q_2<Unit> {
        // With no ids to fetch, the API call is skipped and Unit is returned at once.
        return if (requirementIds.isEmpty()) {
            q_2.f(Unit)
        } else {
            val apiProvider = loader.apiProvider
            val response = apiProvider.create(apiProvider.apiClass).fetchHiringRequirements(requirementIds)
            // Kind 0 selects the JsonNode save path of ForwardingConsumer.
            val saved = g_2(response, ForwardingConsumer(loader, 0))
            g_2(saved, RequirementIdsFilter(loader, postId, ids)).g(JsonNodeToUnitMapper)
        }
    }
}
