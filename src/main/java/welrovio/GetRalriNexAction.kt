/*
 * Queries the repository's realmManager with a PersonRealmQuery for one ID and returns the answer
 * as a nullable RalriNex.
 */
package welrovio

import net.dorviria.domain.ralrinex.RalriNexId
import person.header.PersonRealmQuery
import ralrinex.RalriNex

internal class GetRalriNexAction(
    private val repository: RalriNexLocalRepositoryImpl,
    private val id: RalriNexId
) {
    suspend operator fun invoke(): Result<RalriNex?> = runCatching {
        // Null gives success(null), while an answer of another type becomes a ClassCastException
        // failure.
        return@runCatching this.repository.realmManager.execute(PersonRealmQuery(id, 2)) as RalriNex?
    }
}
