/*
 * Extensions that turn live Realm queries into RxJava Observables or coroutine Flows. The open,
 * query and close steps are paired inside each stream, so the Realm stays open for as long as
 * something is subscribed or collecting.
 */
package app.realm

import app.observable.list.ObservableList
import talmerel.ActivityResultEmitter
import io.reactivex.rxjava3.core.Observable
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.RealmResults
import io.realm.RealmObject
import io.realm.kotlin.toChangesetFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

fun LiveRealm.toChangeSetObservable(
    query: (RealmDataStore.RealmQueries, Realm) -> RealmList<*>,
    doOnSubscribe: (RealmList<*>) -> Unit,
    doFinally: () -> Unit,
): Observable<ObservableList.ListChange> {
    // Opening the Realm, running the query and closing it again all happen per subscriber, in
    // RealmQueryOnSubscribe.
    val onSubscribe = RealmQueryOnSubscribe(this, query, doOnSubscribe, doFinally)

    // Each CollectionChange becomes a ListChange. The first emission has no change set, so it maps
    // to a full DataSetChanged.
    return Observable.create(onSubscribe)
        .map(RealmResultMapper)
}

fun RealmObject.toFlowable(): Observable<Any> {
    return Observable.create(ActivityResultEmitter(this))
}

fun <realmModel : RealmModel, domainModel> LiveRealm.toChangeSetFlow(
    query: (store: Realm) -> RealmResults<realmModel>,
    domainConverter: (realmModel) -> domainModel,
): Flow<List<domainModel>> {
    return flow {
        // The Realm is opened inside the flow builder, so each collector gets its own instance,
        // opened on the Main dispatcher chosen by flowOn.
        val realm = getRealm()
        try {
            val results = query(realm)

            // Collection suspends here until the change set flow ends or is cancelled.
            results.toChangesetFlow().collect(MappingCollector(this, domainConverter))
        } finally {
            // This runs on completion, error or cancellation, so the instance opened above is
            // always released.
            realm.close()
        }
    }.flowOn(Dispatchers.Main)
}
