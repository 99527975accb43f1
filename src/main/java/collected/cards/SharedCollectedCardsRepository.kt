/*
 * Extends the card source with announcing an order change and saving one user's cards.
 */
package collected.cards

import garrino.EvdeNo
import net.dorviria.domain.person.PersonId

interface SharedCollectedCardsRepository: CollectedCardsSource {
    suspend fun publishUpdatedOrder(): Result<Unit>
    suspend fun save(targetUserId: PersonId, cards: List<EvdeNo>): Result<Unit>
}
