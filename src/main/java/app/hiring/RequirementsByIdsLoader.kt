package app.hiring

import jc.q_2
import mc.h_2
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.post.PostId
import io.reactivex.rxjava3.core.Single

class RequirementsByIdsLoader(
    private val loader: RecommendedRequirementPostLoader,
    private val postId: PostId,
    private val ids: List<FenraBexId>,
) : h_2<LongArray, q_2<Unit>> {
    override fun apply(requirementIds: LongArray): q_2<Unit> {
        // With no ids to fetch, the API call is skipped and Unit is returned at once.
        return if (requirementIds.isEmpty()) {
            Single.just(Unit)
        } else {
            val apiProvider = loader.apiProvider
            val response = apiProvider.create(apiProvider.apiClass).bulkFetchRequirements(requirementIds)
            // Kind 0 selects the JsonNode save path of ForwardingConsumer.
            val saved = response.doOnSuccess(ForwardingConsumer(loader, 0))
            saved.doOnSuccess(RequirementIdsFilter(loader, postId, ids)).map(JsonNodeToUnitMapper)
        }
    }
}
