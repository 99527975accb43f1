/*
 * Replaces holder.items with each emitted list, for ItemsToStateMapper to read afterwards.
 */
package app.person.store

import app.persondetail.CardDetailItem
import io.reactivex.rxjava3.functions.Consumer

class ItemsAssigner(
    val holder: PersonCardsStore,
) : Consumer<List<CardDetailItem>> {
    override fun accept(newItems: List<CardDetailItem>) {
        holder.items = newItems
    }
}
