/*
 * Wraps the toDetailState extension as a function object that turns a CardDetailItem into its
 * detail state.
 */
package app.person.store

import app.persondetail.CardDetailItem
import app.persondetail.toDetailState

internal class ItemToModelMapper : Function1<CardDetailItem, Any?> {
    override fun invoke(cardDetailItem: CardDetailItem): Any? {
        return cardDetailItem.toDetailState()
    }
}
