package ixrolia

import ixrolia.ObservableQuery
import io.realm.g1_2
import jc.l_2
import vc.e0_2
import vc.w0_2
import io.reactivex.rxjava3.core.Observable

fun ObservableQuery.queryObservableMapped(
    query: Function2<*, *, *>,
    doOnSubscribe: (g1_2) -> Unit,
    doFinally: () -> Unit
): e0_2<*, *> {
    val observable: l_2<*> = usingQueryResource(
        query,
        doOnSubscribe,
        doFinally
    )
    // Each emitted holder becomes a change set, or DataSetChanged when it has no results.
    return observable.map(ResultToOptionalMapper)
}

fun ObservableQuery.queryObservable(query: Function2<*, *, *>): e0_2<*, *> {
    // Passes a no-op subscribe callback and an empty doFinally, so nothing extra runs on open or
    // release.
    return queryObservableMapped(query, RealmNoOpConsumer(), {})
}

// Opens the query resource, streams from its realm and runs doFinally when the resource is released.
fun ObservableQuery.usingQueryResource(
    query: Function2<*, *, *>,
    doOnSubscribe: (g1_2) -> Unit = RealmNoOpConsumer(),
    doFinally: () -> Unit = { }
): w0_2<*, *> {

    return Observable.using(QueryResource(this, query, doOnSubscribe), RealmObjectToFlowMapper, { doFinally() })
}
