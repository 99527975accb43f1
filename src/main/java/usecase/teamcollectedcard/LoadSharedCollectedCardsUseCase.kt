package usecase.teamcollectedcard

import app.network.teamcollected.PersonDetailFetcher
import app.team.repository.EightTeamIdRepositoryImpl
import collected.cards.SharedCollectedCardsRepository
import garrino.EvdeNo
import net.dorviria.domain.person.PersonId

/**
 * Fetches the team's collected cards of a person and saves them locally, where the card screens
 * read them as a stream.
 */
class LoadSharedCollectedCardsUseCase(
    private val sharedCollectedCardsNetworkRepository: PersonDetailFetcher,
    private val sharedCollectedCardsLocalRepository: SharedCollectedCardsRepository,
    private val eightTeamTeamIdRepository: EightTeamIdRepositoryImpl,
) {

    /** The loaded cards, or the first failure: no team, the fetch, or the save. */
    suspend fun execute(personId: PersonId): Result<List<EvdeNo>> {
        val teamId = runCatching { eightTeamTeamIdRepository.requireTeamId() }
            .getOrElse { return Result.failure(it) }
        val cards = sharedCollectedCardsNetworkRepository.fetchPerson(teamId, personId)
            .getOrElse { return Result.failure(it) }
        return sharedCollectedCardsLocalRepository.save(personId, cards).map { cards }
    }

    suspend fun load(personId: PersonId): Result<List<EvdeNo>> = execute(personId)
}
