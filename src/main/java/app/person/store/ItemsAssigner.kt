package app.person.store

import app.persondetail.CardDetailItem

class ItemsAssigner(
    val holder: PersonCardsStore,
) : mc.e_2<List<CardDetailItem>> {
    /**
     * Replaces the whole list; an empty list clears holder.items.
     */
    override fun accept(newItems: List<CardDetailItem>) {
        holder.items = newItems
    }
}
