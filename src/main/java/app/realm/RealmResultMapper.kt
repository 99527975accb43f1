/*
 * Maps a Realm CollectionChange to an ObservableList.ListChange, so list observers get
 * fine-grained updates whenever Realm provides them.
 */
package app.realm

import app.observable.list.ObservableList
import io.reactivex.rxjava3.functions.Function
import io.realm.rx.CollectionChange

object RealmResultMapper : Function<CollectionChange<*>, ObservableList.ListChange> {
    override fun apply(t: CollectionChange<*>): ObservableList.ListChange {
        val holder = t
        // A null changeset is the initial snapshot, so a full DataSetChanged is sent instead.
        return holder.changeset?.toChangeSet() ?: ObservableList.ListChange.DataSetChanged()
    }

}
