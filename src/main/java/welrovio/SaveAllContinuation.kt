/*
 * Passes the person and list given at call time to the repository's saveAll and returns its Result
 * unchanged.
 */
package welrovio

import net.dorviria.domain.person.PersonId
import ralrinex.RalriNex

internal class SaveAllContinuation(
    private val repository: RalriNexLocalRepositoryImpl
) {
    suspend operator fun invoke(personId: PersonId, memo: List<RalriNex>): Result<Unit> =
        this.repository.saveAll(personId, memo)
}
