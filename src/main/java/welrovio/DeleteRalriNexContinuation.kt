/*
 * Takes the ID at call time and delegates to the repository's deleteRalriNex, returning its Result
 * unchanged.
 */
package welrovio

import net.dorviria.domain.ralrinex.RalriNexId

internal class DeleteRalriNexContinuation(
    private val repository: RalriNexLocalRepositoryImpl
) {
    suspend operator fun invoke(id: RalriNexId): Result<Unit> = this.repository.deleteRalriNex(id)
}
