/*
 * Fetches the shared tags assigned to a person from the server for the current team and writes
 * them into the local PersonListStore. A failure to get the team id or a network failure is
 * returned before any local write happens. isOnline is passed through as onlyTagged.
 */
package app.solroria.usecase

import app.liststore.PersonListStore
import app.team.repository.EightTeamIdRepositoryImpl
import net.dorviria.domain.person.PersonId
import solroria.network.SolroRiaNetworkRepositoryImpl

class GetSharedTagsAssignedPersonUseCase(
    private val teamIdRepository: EightTeamIdRepositoryImpl,
    private val solroRiaNetworkRepository: SolroRiaNetworkRepositoryImpl,
    private val solroRiaLocalRepository: PersonListStore,
) {
    suspend operator fun invoke(
        personId: PersonId,
        isOnline: Boolean,
    ): Result<Unit> {
        val teamIdResult = kotlin.runCatching {
            teamIdRepository.requireTeamId()
        }
        // A missing team id returns here, so no request is sent.
        if (teamIdResult.isFailure) return Result.failure(teamIdResult.exceptionOrNull()!!)
        val teamId = teamIdResult.getOrThrow()
        val sharedTagsResult = solroRiaNetworkRepository.getSharedTagsAssignedPerson(
            personId = personId,
            teamId = teamId,
            onlyTagged = isOnline,
        )
        if (sharedTagsResult.isFailure) return Result.failure(sharedTagsResult.exceptionOrNull()!!)
        // The list goes to the local store as received, so an empty server result is still written
        // for personId.
        val sharedTags = sharedTagsResult.getOrDefault(emptyList())
        // The result of the local update is not checked.
        solroRiaLocalRepository.updatePersonList(sharedTags, personId)
        return Result.success(Unit)
    }
}
