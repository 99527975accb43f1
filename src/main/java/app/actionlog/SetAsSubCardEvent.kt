package app.actionlog

import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.card.CardId

/**
 * Logs a sub-card change with the same two property keys as the main-card event but a different
 * action id. newMainCardId goes to latest_card_id_from_previous, and oldMainCardId goes to
 * previous_card_id_from_latest.
 */
data class SetAsSubCardEvent(
    val newMainCardId: CardId,
    val oldMainCardId: CardId
) : ActionLog(
    ActionId(100000026),
    params = mapOf(
        "latest_card_id_from_previous" to newMainCardId.value,
        "previous_card_id_from_latest" to oldMainCardId.value
    )
) {
    override fun toString(): String =
        "SetAsSubCard(newMainCardId=$newMainCardId, oldMainCardId=$oldMainCardId)"
}
