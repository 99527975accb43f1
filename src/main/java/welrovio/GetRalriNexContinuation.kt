/*
 * Delegates the ID supplied at invocation to the repository's getRalriNex and passes its Result
 * through.
 */
package welrovio

import net.dorviria.domain.ralrinex.RalriNexId
import ralrinex.RalriNex

internal class GetRalriNexContinuation(
    private val repository: RalriNexLocalRepositoryImpl
) {
    suspend operator fun invoke(id: RalriNexId): Result<RalriNex?> = this.repository.getRalriNex(id)
}
