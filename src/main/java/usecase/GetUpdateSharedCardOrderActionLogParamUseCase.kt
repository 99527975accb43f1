package usecase

import app.actionlog.ActionLog
import app.actionlog.SetAsMainCardEvent
import app.actionlog.SetAsSubCardEvent
import collected.cards.SharedCollectedCardsRepository
import kotlinx.coroutines.flow.first
import net.dorviria.domain.person.PersonId

/**
 * Builds the action log of a shared card order change from the cards saved for [viewerId]: the
 * card of personId against the current main card. Read before the update, so it still shows the
 * old order; a failure (no such card) comes back as a failed Result.
 */
class GetUpdateSharedCardOrderActionLogParamUseCase(
    private val sharedCollectedCardsRepository: SharedCollectedCardsRepository,
) {
    suspend fun createActionLog(viewerId: PersonId, personId: PersonId, isMainCard: Boolean): Result<ActionLog> =
        runCatching {
            val cards = sharedCollectedCardsRepository.getStream(viewerId).first()
            val cardId = cards.first { it.personId == personId }.cardId
            val mainCardId = cards.first { it.isMain }.cardId
            if (isMainCard) SetAsMainCardEvent(cardId, mainCardId) else SetAsSubCardEvent(cardId, mainCardId)
        }

    suspend operator fun invoke(viewerId: PersonId, personId: PersonId, isMainCard: Boolean): Result<ActionLog> =
        createActionLog(viewerId, personId, isMainCard)
}
