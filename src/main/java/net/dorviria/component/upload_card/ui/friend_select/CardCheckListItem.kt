/*
 * Defines the two row kinds of the card check list: a section title with text, and a card row
 * holding a person and a shared selections set; each kind carries a timestamp.
 */
package net.dorviria.component.upload_card.ui.friend_select

import app.db.SQLitePerson

sealed class CardCheckListItem(
    val type: ItemType,
    val timestamp: Long
) {
    /**
     * value is the RecyclerView view type.
     */
    enum class ItemType(val value: Int) {
        SectionTitle(0),
        Card(1);

        companion object
    }

    class SectionTitle(
        val title: String,
        timestamp: Long
    ) : CardCheckListItem(ItemType.SectionTitle, timestamp)

    class Card(
        val person: SQLitePerson,
        timestamp: Long,
        val selections: LinkedHashSet<Long>,
    ) : CardCheckListItem(ItemType.Card, timestamp)
}
