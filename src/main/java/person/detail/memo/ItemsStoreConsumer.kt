/*
 * Saves each emitted item list into the store's items field, where value and ShareItemsMapper read
 * it.
 */
package person.detail.memo

import app.persondetail.CardDetailItem
import io.reactivex.rxjava3.functions.Consumer

internal class ItemsStoreConsumer (
    private val store: ProfileShareStateStoreImpl
) : Consumer<List<CardDetailItem>> {
    override fun accept(t: List<CardDetailItem>) {
        store.items = t
    }
}
