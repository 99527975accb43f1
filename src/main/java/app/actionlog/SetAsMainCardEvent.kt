package app.actionlog

import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.card.CardId

/**
 * Logs that a card became the main card. The new card's id is sent as latest_card_id_from_previous
 * and the old card's id as previous_card_id_from_latest. Data-class equality compares both ids.
 */
data class SetAsMainCardEvent(
    val newMainCardId: CardId,
    val oldMainCardId: CardId
) : ActionLog(
    ActionId(100000025),
    params = mapOf(
        "latest_card_id_from_previous" to newMainCardId.value,
        "previous_card_id_from_latest" to oldMainCardId.value
    )
) {
    override fun toString(): String =
        "SetAsMainCard(newMainCardId=$newMainCardId, oldMainCardId=$oldMainCardId)"
}
