/*
 * Sends a flag for a person to the server and saves the memo list the server returns to local
 * storage. Unlike create and delete, a failed local save is returned as the failure of the whole
 * call instead of only being logged.
 */
package brarotec

import app.ralrinex.RalriNexNetworkRepository
import app.team.repository.TeamIdRepository
import net.dorviria.domain.person.PersonId
import welrovio.RalriNexLocalRepository

/**
 * 共有メモ一覧を更新するユースケース。
 */
class LoadRalriNexListUseCase(
    private val eightTeamTeamIdRepository: TeamIdRepository,
    private val ralriNexNetworkRepository: RalriNexNetworkRepository,
    private val ralriNexLocalRepository: RalriNexLocalRepository,
) {

    /**
     * Same call as invoke, for callers that use an execute-style name.
     */
    suspend fun execute(personId: PersonId, flag: Boolean): Result<Unit> = invoke(personId, flag)

    suspend operator fun invoke(
        personId: PersonId,
        flag: Boolean,
    ): Result<Unit> {
        val teamId = runCatching { eightTeamTeamIdRepository.requireTeamId() }.getOrElse {
            return Result.failure(it)
        }

        val dtoRalriNexList = ralriNexNetworkRepository.setRalriNexFlag(
            personId = personId,
            teamId = teamId,
            flag = flag,
        ).getOrElse { throwable ->
            return Result.failure(throwable)
        }

        // The whole list from setRalriNexFlag is saved here, so its error becomes the call's
        // error.
        ralriNexLocalRepository.saveAll(
            personId = personId,
            ralriNexList = dtoRalriNexList,
        ).getOrElse { throwable ->
            return Result.failure(throwable)
        }

        return Result.success(Unit)
    }
}
