/*
 * Replaces holder.entities with each emitted list, whatever its element type.
 */
package app.person.store

import io.reactivex.rxjava3.functions.Consumer

class PendingItemsAssigner(
    val holder: RealmExchangeDateItemStore,
) : Consumer<List<*>> {
    override fun accept(items: List<*>) {
        holder.entities = items
    }
}
