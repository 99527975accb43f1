/*
 * Second stage of the recommended post load. With no computed requirement ids it emits Unit at
 * once without a network call. Otherwise it bulk-fetches those requirements, saves the response,
 * records against the post the given ids lacking related employees, and then emits Unit.
 */
package app.hiring

import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.post.PostId
import io.reactivex.rxjava3.core.Single

class RequirementsByIdsLoader(
    private val loader: RecommendedRequirementPostLoader,
    private val postId: PostId,
    private val ids: List<FenraBexId>,
) : Function<LongArray, Single<Unit>> {
    override fun apply(requirementIds: LongArray): Single<Unit> {
        return if (requirementIds.isEmpty()) {
            Single.just(Unit)
        } else {
            val apiProvider = loader.apiProvider
            val response = apiProvider.create(apiProvider.apiClass).bulkFetchRequirements(requirementIds)
            val saved = response.doOnSuccess(ForwardingConsumer(loader, 0))
            saved.doOnSuccess(RequirementIdsFilter(loader, postId, ids)).map(JsonNodeToUnitMapper)
        }
    }
}
