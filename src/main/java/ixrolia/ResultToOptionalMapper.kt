/*
 * Converts a Realm CollectionChange into a list change. A null changeset, which occurs when Realm
 * first emits the collection, becomes DataSetChanged.
 */
package ixrolia

import app.observable.list.ObservableList
import app.realm.toChangeSet
import io.reactivex.rxjava3.functions.Function
import io.realm.rx.CollectionChange

internal object ResultToOptionalMapper :
    Function<CollectionChange<*>, ObservableList.ListChange> {
    override fun apply(it: CollectionChange<*>): ObservableList.ListChange {
        val realmResults = it.changeset
        return if (realmResults != null) {
            realmResults.toChangeSet()
        } else {
            ObservableList.ListChange.DataSetChanged()
        }
    }
}
