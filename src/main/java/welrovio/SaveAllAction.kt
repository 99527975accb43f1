/*
 * Registers one UserStatusQuery carrying the person and the whole list with the realmManager and
 * reports success; an empty list is passed on as it is, and exceptions from addListener propagate.
 */
package welrovio

import net.dorviria.domain.person.PersonId
import person.header.UserStatusQuery
import ralrinex.RalriNex

internal class SaveAllAction(
    private val repository: RalriNexLocalRepositoryImpl,
    private val personId: PersonId,
    private val memos: List<RalriNex>
) {
    suspend operator fun invoke(): Result<Unit> {
        repository.realmManager.addListener(UserStatusQuery(1, personId, memos))
        return Result.success(Unit)
    }
}
