/*
 * Splits a list of company ids into comma-joined chunks emitted into a flow collector.
 */
package app.submit

import kotlinx.coroutines.flow.FlowCollector
import net.dorviria.domain.company.CompanyId

class UnfollowCompaniesBatch constructor(
    private val companyIds: List<CompanyId>
) {
    // Emits the ids as comma-separated chunks of at most 30.
    suspend operator fun invoke(collector: FlowCollector<String>) {
        var rest = companyIds
        while (rest.isNotEmpty()) {
            // For 65 ids the loop emits chunks of 30, 30 and 5; an empty list emits nothing.
            val chunk = rest.take(30)
            rest = rest.drop(chunk.size)
            collector.emit(chunk.joinToString(","))
        }
    }
}
