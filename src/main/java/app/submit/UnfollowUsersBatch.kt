/*
 * Splits person ids into chunks and emits each, joined with commas, into a flow collector.
 */
package app.submit

import kotlinx.coroutines.flow.FlowCollector
import net.dorviria.domain.person.PersonId

class UnfollowUsersBatch constructor(
    private val personIds: List<PersonId>
) {
    // Emits the ids as comma-separated chunks of at most 30.
    suspend operator fun invoke(collector: FlowCollector<String>) {
        var rest = personIds
        // An empty list emits nothing, and 31 ids give chunks of 30 and 1.
        while (rest.isNotEmpty()) {
            val chunk = rest.take(30)
            rest = rest.drop(chunk.size)
            collector.emit(chunk.joinToString(","))
        }
    }
}
