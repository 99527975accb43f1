/*
 * Fetches the card relation between two people for the current team and then updates local state
 * from it. A team id lookup and a network fetch run first, in order, and either failure is
 * returned at once. After that, five tasks run concurrently: the fetched cards are saved under
 * both ids, an order update is published, shared contacts are cleared, and one person's list is
 * reloaded. Their results are combined into a single Result.
 */
package net.dorviria.usecase.teamcollectedcard

import app.network.teamcollected.PersonDetailFetcher
import app.person.SharedContactListRepository
import app.team.repository.EightTeamIdRepositoryImpl
import collected.cards.SharedCollectedCardsRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import net.dorviria.domain.person.PersonId
import brarotec.LoadRalriNexListUseCase

class UpdateSharedEvdeNoOrderUseCase(
    /**
     * [personId] および [otherPersonId] と紐づくカードリストを取得するためのRepository
     */
    private val sharedCollectedCardsNetworkRepository: PersonDetailFetcher,
    private val sharedCollectedCardsLocalRepository: SharedCollectedCardsRepository,
    private val eightTeamTeamIdRepository: EightTeamIdRepositoryImpl,
    private val sharedContactsRepository: SharedContactListRepository,
    private val loadRalriNexListUseCase: LoadRalriNexListUseCase,
) {

    /** The card menus' form: viewerId's card list is reordered against targetId's; isMainCard picks the direction. */
    suspend fun updateOrder(viewerId: PersonId, targetId: PersonId, isMainCard: Boolean): Result<Unit> =
        invoke(viewerId, targetId, isMainCard)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(
        personId: PersonId,
        otherPersonId: PersonId,
        reversed: Boolean,
    ): Result<Unit> {
        // requireTeamId reports problems by throwing, and runCatching turns that into a returned
        // failure.
        val teamId = runCatching { eightTeamTeamIdRepository.requireTeamId() }
            .getOrElse { return Result.failure(it) }
        val cards =
            sharedCollectedCardsNetworkRepository.fetchPersonRelation(teamId, personId, otherPersonId, reversed)
                .getOrElse { return Result.failure(it) }

        // With reversed true, personId A and otherPersonId B, B's list is reloaded.
        val contactListTaskReadPerson = if (reversed) otherPersonId else personId

        // coroutineScope returns only after every child finishes; a task that throws, rather than
        // returning a failure, cancels its siblings.
        return coroutineScope {
            val tasks = listOf(
                async { sharedCollectedCardsLocalRepository.save(personId, cards) },
                async { sharedCollectedCardsLocalRepository.save(otherPersonId, cards) },
                async { sharedCollectedCardsLocalRepository.publishUpdatedOrder() },
                async {
                    // clear yields no Result, so one is supplied to match the other tasks.
                    sharedContactsRepository.clear()
                    Result.success(Unit)
                },
                async { loadRalriNexListUseCase.execute(contactListTaskReadPerson, true) },
            )
            // The tasks are awaited in list order, so "first" means list position, not completion
            // time.
            val results = tasks.map { it.await() }
            // The first failed task decides the result; otherwise success
            results.firstOrNull { it.isFailure } ?: Result.success(Unit)
        }
    }
}
