package app.cards

import app.persondetail.CardDetailItem

/**
 * Case 0 only checks that the item is a TagListItem and returns it unchanged.
 */
class ItemSelector(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (caseIndex) {
        0 -> o as CardDetailItem.TagListItem
        else -> Unit
    }
}
