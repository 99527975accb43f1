/*
 * Removes a SolroRia assignment from a person, first on the server and then in the local
 * PersonListStore. The steps run in a fixed order: resolve the team id, call the network
 * repository, then update the local list. The first failure is returned, so the later steps are
 * skipped.
 */
package app.solroria.usecase

import app.liststore.PersonListStore
import app.team.repository.EightTeamIdRepositoryImpl
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.solroria.SolroRiaId
import solroria.SolroRiaTab
import solroria.network.SolroRiaNetworkRepositoryImpl

class DeleteSolroRiaAssignedPersonUseCase(
    private val teamIdRepository: EightTeamIdRepositoryImpl,
    private val solroRiaNetworkRepository: SolroRiaNetworkRepositoryImpl,
    private val solroRiaLocalRepository: PersonListStore,
) {
    suspend operator fun invoke(
        personId: PersonId,
        solroRiaId: SolroRiaId,
        solroRiaTab: SolroRiaTab,
        isOnline: Boolean
    ): Result<Unit> {
        val teamIdResult = kotlin.runCatching {
            teamIdRepository.requireTeamId()
        }
        // A missing team id ends the call here, before any network request.
        if (teamIdResult.isFailure) return Result.failure(teamIdResult.exceptionOrNull()!!)
        val teamId = teamIdResult.getOrThrow()
        // isOnline is forwarded as applyToSubCards.
        val removeResult = solroRiaNetworkRepository.removeSolroRiaAssignedPerson(
            personId = personId,
            teamId = teamId,
            solroRiaId = solroRiaId,
            solroRiaTab = solroRiaTab,
            applyToSubCards = isOnline,
        )
        if (removeResult.isFailure) return Result.failure(removeResult.exceptionOrNull()!!)

        // Local state changes only after the server removal succeeds, so a network failure leaves
        // the local list untouched.
        val localRemoveResult = solroRiaLocalRepository.removeSolroRia(personId, solroRiaId)
        if (localRemoveResult.isFailure) return Result.failure(localRemoveResult.exceptionOrNull()!!)
        return Result.success(Unit)
    }
}
