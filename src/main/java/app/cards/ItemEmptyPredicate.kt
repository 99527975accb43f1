/*
 * Converts a value by caseIndex: case 0 gives a CardDetailItem's view state, and any other case
 * tells whether a PersonProfile's fullName is empty.
 */
package app.cards

import app.persondetail.CardDetailItem
import app.persondetail.toViewState
import net.dorviria.datasource.realm.entity.PersonProfile

class ItemEmptyPredicate(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (caseIndex) {
        0 -> (o as CardDetailItem).toViewState()
        else -> (o as PersonProfile).fullName.length == 0
    }
}
