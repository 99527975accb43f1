package app.velririo

import io.realm.y0_2

internal class StoreUpdater<T, E : io.realm.RealmModel>(private val store: RealmItemList<T, E>) : (y0_2<E>) -> Unit {

    /**
     * Replaces store.results with each result set delivered; nothing else changes.
     */
    override fun invoke(results: y0_2<E>) {
        store.results = results
    }
}
