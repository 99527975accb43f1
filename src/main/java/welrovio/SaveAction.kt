/*
 * Registers a PersonSaveTask for one RalriNex and person with the repository's realmManager and
 * returns success once addListener returns, without capturing exceptions.
 */
package welrovio

import net.dorviria.domain.person.PersonId
import ralrinex.RalriNex

internal class SaveAction(
    private val repository: RalriNexLocalRepositoryImpl,
    private val memo: RalriNex,
    private val personId: PersonId
) {
    suspend operator fun invoke(): Result<Unit> {
        repository.realmManager.addListener(PersonSaveTask(memo, personId))
        return Result.success(Unit)
    }
}
