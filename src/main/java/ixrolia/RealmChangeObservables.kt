package ixrolia

import app.observable.list.ObservableList
import app.realm.LiveRealm
import app.realm.RealmEntityStore
import io.reactivex.rxjava3.core.Observable
import io.realm.Realm
import io.realm.RealmResults
import io.realm.rx.CollectionChange

/**
 * Runs query on the live Realm when subscribed and again after every commit. Each result goes to
 * onResults and is emitted with its change set (null: the store reports no row ranges).
 * onDispose runs when the subscriber cancels.
 */
fun <T> LiveRealm.asChangesetObservable(
    query: (RealmEntityStore, Realm) -> RealmResults<T>,
    onResults: (RealmResults<T>) -> Unit = {},
    onDispose: () -> Any? = {},
): Observable<CollectionChange<RealmResults<T>>> =
    observe({ _, _ -> }, { onDispose() }).map { realm ->
        val results = query(subscriptionState, realm)
        onResults(results)
        CollectionChange(results, null)
    }

/**
 * Like asChangesetObservable, for lists that read their rows from the results that onResults
 * stores: every run of the query is reported as a full reload of the list.
 */
fun <R : RealmResults<*>> LiveRealm.asArrayStoreEventObservable(
    query: (RealmEntityStore, Realm) -> R,
    onResults: (R) -> Unit,
    onDispose: () -> Any?,
): Observable<ObservableList.ListChange> =
    observe({ _, _ -> }, { onDispose() }).map { realm ->
        onResults(query(subscriptionState, realm))
        ObservableList.ListChange.DataSetChanged()
    }
