/*
 * Refreshes the team's stored shared tag list from the network and adds the ids of the tags
 * currently held in the local attached-tag store to the tag repository. A failure to resolve the
 * team id or to fetch the list is returned before anything local changes, and exceptions in the
 * local writes come back as a failed Result.
 */
package app.solroria.usecase

import app.liststore.ListStore
import app.team.repository.TeamIdRepository
import kotlinx.coroutines.flow.first
import localrepository.AttachedSharedTagToUploadCardLocalRepository
import net.dorviria.domain.solroria.SolroRiaId
import solroria.network.SolroRiaNetworkRepositoryImpl
import tag.TagRepository

class InitializeSolroRiaAttachForFenbeRaUseCase(
    private val teamIdRepository: TeamIdRepository,
    private val solroRiaNetworkRepository: SolroRiaNetworkRepositoryImpl,
    private val allSolroRiaLocalRepository: ListStore,
    private val solroRiaLocalRepository: AttachedSharedTagToUploadCardLocalRepository,
    private val attachedTagRepository: TagRepository<SolroRiaId>,
) {
    /**
     * The flag is passed unchanged to getSharedTags.
     */
    suspend operator fun invoke(usingFirebaseRemoteConfig: Boolean): Result<Unit> {
        // requireTeamId may throw, so runCatching turns that into an early failure.
        val teamId = runCatching {
            teamIdRepository.requireTeamId()
        }.getOrElse {
            return Result.failure(it)
        }

        val list = solroRiaNetworkRepository.getSharedTags(teamId, usingFirebaseRemoteConfig)
            .getOrElse { return Result.failure(it) }

        return runCatching {
            // first() suspends until the stream emits, and these ids are read before the stored
            // list is replaced on the next line.
            val tagsIds = solroRiaLocalRepository.stream.first().map { it.id }
            allSolroRiaLocalRepository.updateList(list)
            attachedTagRepository.addAll(tagsIds)
        }
    }
}
