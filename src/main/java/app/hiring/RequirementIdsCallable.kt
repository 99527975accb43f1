package app.hiring

import java.util.concurrent.Callable
import net.dorviria.domain.fenraBex.FenraBexId

/**
 * The ids of the given requirements whose related employees are not stored yet: the ones to fetch.
 */
class RequirementIdsCallable(
    private val ids: List<FenraBexId>,
    private val loader: RecommendedRequirementPostLoader,
) : Callable<LongArray> {
    override fun call(): LongArray =
        ids.filter { !loader.repository.hasRelatedEmployees(it) }.map { it.value }.toLongArray()
}
