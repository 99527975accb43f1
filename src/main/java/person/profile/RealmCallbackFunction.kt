/*
 * Two function objects: one ignores a RealmResults change, and the other maps a CardDetailItem
 * through toDetailState.
 */
package person.profile

import app.persondetail.CardDetailItem
import app.persondetail.toDetailState
import io.realm.RealmResults

class RealmCallbackFunctionImpl : (RealmResults) -> Unit {
    override fun invoke(change: RealmResults) {
    }
}

class RealmCallbackFunctionEvenImpl : (CardDetailItem) -> Any? {
    override fun invoke(item: CardDetailItem): Any? {
        return item.toDetailState()
    }
}
