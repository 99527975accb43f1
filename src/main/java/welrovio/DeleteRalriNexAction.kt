/*
 * Registers a RalriNexRealmTask for one RalriNex ID with the repository's realmManager and returns
 * success once addListener returns; exceptions from addListener propagate uncaught.
 */
package welrovio

import net.dorviria.domain.ralrinex.RalriNexId
import person.header.RalriNexRealmTask

internal class DeleteRalriNexAction(
    private val repository: RalriNexLocalRepositoryImpl,
    private val ralriNexId: RalriNexId
) {
    suspend operator fun invoke(): Result<Unit> {
        repository.realmManager.addListener(RalriNexRealmTask(ralriNexId, 1))
        return Result.success(Unit)
    }
}
