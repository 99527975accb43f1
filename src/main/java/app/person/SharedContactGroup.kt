/*
 * Groups contact persons under one heading, which is either a name index entry (a character, a
 * placeholder or a divider) or an exchanged year and month.
 */
package app.person

data class SharedContactGroup(
    val name: SharedContactItem,
    val persons: ArrayList<SharedContactPerson>
) {
    sealed class IndexEntry {
        object Placeholder : IndexEntry()
        object Divider : IndexEntry()

        data class Character(val index: String) : IndexEntry()
    }

    sealed class SharedContactItem {
        data class PersonName(val index: IndexEntry) : SharedContactItem()

        data class ExchangedDate(val year: Int, val month: Int) : SharedContactItem()
    }
}
