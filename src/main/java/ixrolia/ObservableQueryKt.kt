/*
 * Extension functions on the LiveRealm alias that turn a Realm query into a stream of list
 * changes. queryObservable supplies no-op hooks and calls queryObservableMapped. That function
 * gets the raw changeset stream through usingQueryResource and maps each emission with
 * ResultToOptionalMapper. usingQueryResource passes its arguments unchanged to
 * asChangesetObservable.
 */
package ixrolia

import app.realm.LiveRealm as ObservableQuery
import app.observable.list.ObservableList
import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmResults
import io.reactivex.rxjava3.core.Observable
import io.realm.rx.CollectionChange

fun <T> ObservableQuery.queryObservableMapped(
    query: (RealmEntityStore, Realm) -> RealmResults<T>,
    doOnSubscribe: (RealmResults<T>) -> Unit = RealmNoOpConsumer(),
    doFinally: () -> Unit = {}
): Observable<ObservableList.ListChange> {
    val observable: Observable<CollectionChange<RealmResults<T>>> = usingQueryResource(
        query,
        doOnSubscribe,
        doFinally
    )
    // Each emission becomes a detailed change set when Realm supplies one, otherwise a
    // whole-data-set change.
    return observable.map(ResultToOptionalMapper)
}

fun <T> ObservableQuery.queryObservable(query: (RealmEntityStore, Realm) -> RealmResults<T>): Observable<ObservableList.ListChange> {
    // These arguments match the defaults.
    return queryObservableMapped(query, RealmNoOpConsumer(), {})
}

// Opens the query resource, streams from its realm and runs doFinally when the resource is released.
fun <T> ObservableQuery.usingQueryResource(
    query: (RealmEntityStore, Realm) -> RealmResults<T>,
    doOnSubscribe: (RealmResults<T>) -> Unit = RealmNoOpConsumer(),
    doFinally: () -> Unit = { }
): Observable<CollectionChange<RealmResults<T>>> {

    return asChangesetObservable(query, doOnSubscribe, doFinally)
}
