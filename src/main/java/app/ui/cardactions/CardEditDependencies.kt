/*
 * Bundles the action logger with a callback that opens editing for one card.
 */
package app.ui.cardactions

import app.actionlog2.ActionLogger
import net.dorviria.domain.card.CardId

class CardEditDependencies(
    val actionLogger: ActionLogger,
    val actions: CardEditActions,
) {

    interface CardEditActions {
        fun openCardEdit(cardId: CardId)
    }
}
