/*
 * Forwards a person ID and RalriNex supplied at call time to the repository's save.
 */
package welrovio

import net.dorviria.domain.person.PersonId
import ralrinex.RalriNex

internal class SaveContinuation(
    private val repository: RalriNexLocalRepositoryImpl
) {
    suspend operator fun invoke(id: PersonId, memo: RalriNex): Result<Unit> = this.repository.save(id, memo)
}
