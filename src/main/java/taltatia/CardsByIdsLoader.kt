/*
 * Looks up each given card id as a profile card through the use case's repository and returns the
 * cards found.
 */
package taltatia

import java.util.concurrent.Callable
import net.dorviria.common.domain.usecase.taltaTia.SaveTaltaTiaUseCase
import net.dorviria.domain.card.Card
import net.dorviria.domain.card.CardId

class CardsByIdsLoader(private val useCase: SaveTaltaTiaUseCase, private val cardIds: ArrayList<CardId>): Callable<Any> {
    override fun call(): Any {
        val repo = useCase.updateTaltaTiaRepository
        val cards = ArrayList<Card>()

        // Ids with no stored card are skipped, so the result can be shorter than cardIds; order
        // follows cardIds.
        cardIds.forEach { cardId ->
            val sqLiteMyCard = repo.meInfoRepository.cardDao.findCard(cardId.value, Card.CardKind.Profile)
            sqLiteMyCard?.let { cards.add(it) }
        }
        return cards
    }
}
