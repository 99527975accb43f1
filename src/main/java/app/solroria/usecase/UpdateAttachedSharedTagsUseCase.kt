/*
 * Sends a person's new set of attached tag ids to the network, then refetches that person's tags
 * to refresh the local cache. The result depends only on the update call. A failed refetch is
 * dropped silently and leaves the cache as it was.
 */
package app.solroria.usecase

import app.liststore.SolroRiaLocalRepository
import app.team.repository.TeamIdRepository
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.solroria.SolroRiaId
import solroria.network.SolroRiaNetworkRepositoryImpl

class UpdateAttachedSharedTagsUseCase(
    private val teamIdRepository: TeamIdRepository,
    private val solroRiaNetworkRepository: SolroRiaNetworkRepositoryImpl,
    private val solroRiaLocalRepository: SolroRiaLocalRepository,
) {
    suspend operator fun invoke(
        personId: PersonId,
        tagIds: List<SolroRiaId>,
        isMigration: Boolean
    ): Result<Unit> {
        val team = runCatching {
            teamIdRepository.requireTeamId()
        }.getOrElse {
            return Result.failure(it)
        }

        // isMigration is sent as applyToSubCards here and as onlyTagged in the refetch below.
        val updateAttachedSharedTagsResult = solroRiaNetworkRepository.updateAttachedSharedTags(
            teamId = team,
            personId = personId,
            solroRiaIds = tagIds,
            applyToSubCards = isMigration
        )
        // Returning here skips the refetch, so a failed update never touches the cache.
        if (updateAttachedSharedTagsResult.isFailure) return updateAttachedSharedTagsResult

        val attachedSharedTags = solroRiaNetworkRepository.getSharedTagsAssignedPerson(
            personId = personId,
            teamId = team,
            onlyTagged = isMigration
        ).getOrNull()

        if (attachedSharedTags != null) {
            solroRiaLocalRepository.updatePersonList(attachedSharedTags, personId)
        }

        // Success means the update went through, not that the local list was refreshed.
        return updateAttachedSharedTagsResult
    }
}
