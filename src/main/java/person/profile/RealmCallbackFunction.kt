package person.profile

import app.persondetail.CardDetailItem
import app.persondetail.toDetailState
import io.realm.g1_2

/**
 * Does nothing with the change it receives.
 */
class RealmCallbackFunctionImpl : (g1_2) -> Unit {
    override fun invoke(change: g1_2) {
    }
}

/**
 * Maps each item through toDetailState.
 */
class RealmCallbackFunctionEvenImpl : (CardDetailItem) -> Any? {
    override fun invoke(item: CardDetailItem): Any? {
        return item.toDetailState()
    }
}
