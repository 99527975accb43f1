/*
 * Holds lambdas that map a card item to its view state and any list to its size.
 */
package app.cards

import app.persondetail.CardDetailItem
import app.persondetail.toViewState

val shareStateItemsMapper = { item: CardDetailItem -> item.toViewState() }

/**
 * Accepts a list of any element type.
 */
val listSizeMapper = { list: List<*> -> list.size }
