/*
 * Value holding a primary card's id, image URL, activation flag and in-progress flag. Equality
 * comes from the data class, and only toString is overridden.
 */
package app.mycard2

import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage

data class MyPrimaryCardState(
    val cardId: CardId,
    val cardImage: CardImage.Url,
    val isActivated: Boolean,
    val isUpdating: Boolean,
) {
    /**
     * The printed name is CaldaTiaMyPrimaryCard, not the class name.
     */
    override fun toString(): String =
        "CaldaTiaMyPrimaryCard(cardId=$cardId, cardImage=$cardImage, isActivated=$isActivated, isUpdating=$isUpdating)"
}
