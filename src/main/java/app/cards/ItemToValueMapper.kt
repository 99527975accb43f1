/*
 * A lambda that turns a card detail item into its view state.
 */
package app.cards

import app.persondetail.CardDetailItem
import app.persondetail.toViewState

val ItemToValueMapper = {
    item: CardDetailItem -> item.toViewState()
}
