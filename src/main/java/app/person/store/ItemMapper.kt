/*
 * Kind 0 maps a CardDetailItem to its detail state; any other kind reads a StateSource's current
 * value.
 */
package app.person.store

import app.persondetail.CardDetailItem
import app.persondetail.toDetailState
import observable.store.StateSource

class ItemMapper(val kind: Int) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? = when (kind) {
        0 -> (p1 as CardDetailItem).toDetailState()
        else -> (p1 as StateSource<Boolean>).value
    }
}
