package app.cards

import app.persondetail.CardDetailItem
import net.dorviria.datasource.realm.entity.PersonProfile

/**
 * Case 0 only checks that the item is a TagItem and returns it unchanged.
 */
class ItemSelector(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (caseIndex) {
        0 -> o as CardDetailItem.TagItem
        else -> (o as PersonProfile).tagListItem
    }
}
