package app.cards

import app.persondetail.CardDetailItem
import app.persondetail.toViewState

/**
 * caseIndex fixes the input type: case 0 maps a CardDetailItem to its view state.
 */
class ItemMapper(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (caseIndex) {
        0 -> (o as CardDetailItem).toViewState()
        else -> Unit
    }
}
