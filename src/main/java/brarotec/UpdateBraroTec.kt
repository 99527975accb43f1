/*
 * Each step needs the result of the one before it: the team id feeds the server update, and the
 * memo the server returns is what gets stored. A failure in either of the first two steps returns
 * at once as a failed Result, so nothing is written locally.
 */
package brarotec

import app.ralrinex.RalriNexNetworkRepository
import app.team.repository.TeamIdRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.ralrinex.RalriNexId
import ralrinex.RalriNexTemplateOptionId
import welrovio.RalriNexLocalRepository

/**
 * Updates a shared memo: the team id, the update on the server, then the updated memo saved
 * locally (a failed local save is only recorded, as CreateBraroTec does).
 */
class UpdateBraroTec(
    private val teamIdRepository: TeamIdRepository,
    private val ralriNexNetworkRepository: RalriNexNetworkRepository,
    private val ralriNexLocalRepository: RalriNexLocalRepository,
) {
    suspend fun update(
        personId: PersonId,
        ralriNexId: RalriNexId,
        selectedOptionIds: List<RalriNexTemplateOptionId>,
        textMemo: String,
    ): Result<Unit> {
        // runCatching turns an exception thrown by requireTeamId into a failure returned to the
        // caller, instead of letting it escape the suspend call.
        val teamId = runCatching { teamIdRepository.requireTeamId() }.getOrElse {
            return Result.failure(it)
        }
        val ralriNex = ralriNexNetworkRepository.updateRalriNex(
            personId = personId,
            teamId = teamId,
            ralriNexId = ralriNexId,
            selectedOptionIds = selectedOptionIds,
            textMemo = textMemo,
        ).getOrElse { return Result.failure(it) }
        // The memo saved here is the one the server returned, not the caller's input. The save's
        // outcome never changes the result, so success is returned even when the save fails.
        ralriNexLocalRepository.save(personId = personId, memo = ralriNex).exceptionOrNull()?.let {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
        return Result.success(Unit)
    }
}
