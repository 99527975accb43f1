/*
 * Keeps a person's shared tags cached locally and syncs them with the team's tags.
 * attachSharedTags returns the person's cached list, or fetches it from the network and caches it
 * on success. syncSharedTags chains three steps: it resolves the team id, fetches the team's tags
 * and gets the person's tags through attachSharedTags. It then stores the team list and adds the
 * person's tag ids. Each step returns its failure at once, so nothing is written by syncSharedTags
 * unless all three succeed.
 */
package app.solroria.usecase

import app.liststore.ListStore
import app.liststore.SolroRiaLocalRepository
import app.team.repository.TeamIdRepository
import kotlinx.coroutines.flow.first
import net.dorviria.domain.company.team.TeamId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.solroria.SolroRiaId
import solroria.SolroRia
import solroria.network.SolroRiaNetworkRepositoryImpl
import tag.TagRepository

class SolroRiaAttachUseCase(
    private val teamIdRepository: TeamIdRepository,
    private val solroRiaNetworkRepository: SolroRiaNetworkRepositoryImpl,
    private val allSolroRiaLocalRepository: ListStore,
    private val solroRiaLocalRepository: SolroRiaLocalRepository,
    private val attachedTagRepository: TagRepository<SolroRiaId>,
) {
    // Returns the person's cached shared tags, or fetches them and caches the result.
    suspend fun attachSharedTags(
        personId: PersonId,
        teamId: TeamId,
        isMigration: Boolean
    ): Result<List<SolroRia>> {
        // Only a null emission counts as a cache miss. A cached empty list is returned as success
        // with no network call.
        solroRiaLocalRepository.streamOf(personId).first()?.let { return Result.success(it) }

        val networkResult =
            solroRiaNetworkRepository.getSharedTagsAssignedPerson(personId, teamId, isMigration)
        // A failed fetch leaves the cache untouched and is returned as is.
        networkResult.onSuccess {
            solroRiaLocalRepository.updatePersonList(it, personId)
        }
        return networkResult
    }

    /**
     * The return inside each let lambda is a non-local return from this function, since let is
     * inline. Each stage passes the next one a pair of its result and the value still needed.
     */
    suspend fun syncSharedTags(personId: PersonId, isMigration: Boolean): Result<Unit> {
        return runCatching {
            teamIdRepository.requireTeamId()
        }.let { resultTeam ->
            resultTeam.getOrElse { return Result.failure(it) }
        }.let { team ->
            solroRiaNetworkRepository.getSharedTags(team, isMigration)
                .getOrElse { return Result.failure(it) } to team
        }.let { (list, team) ->
            attachSharedTags(personId, team, isMigration)
                .getOrElse { return Result.failure(it) }
                .map { it.id } to list
        }.let { (attaches, list) ->
            allSolroRiaLocalRepository.updateList(list)
            // The ids come from the person's tags, not from the team list stored just above.
            attachedTagRepository.addAll(attaches)
            Result.success(Unit)
        }
    }
}
