/*
 * Acts as a callback that replaces a RealmItemList's results with each RealmList it receives.
 */
package app.velririo

import io.realm.RealmList

internal class StoreUpdater<T, E : io.realm.RealmModel>(private val store: RealmItemList<T, E>) : (RealmList<E>) -> Unit {

    override fun invoke(results: RealmList<E>) {
        store.results = results
    }
}
