/*
 * Maps a pair to an observable of its second element, a Realm result set, and ignores the first
 * element.
 */
package ixrolia

import io.realm.RealmChangeListener
import io.realm.RealmResults
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable

object RealmObjectToFlowMapper : Function<Pair<Any?, RealmResults<*>>, Observable<Any?>> {
    override fun apply(liveRealmAndRealm: Pair<Any?, RealmResults<*>>): Observable<Any?> {
        // Emits the results now and after every change, until the subscriber disposes.
        @Suppress("UNCHECKED_CAST")
        val results = liveRealmAndRealm.second as RealmResults<Any>
        return Observable.create { emitter ->
            val listener = RealmChangeListener<RealmResults<Any>> { emitter.onNext(it) }
            // The listener is added before the first emission, so no change made between the two
            // steps is lost.
            results.addChangeListener(listener)
            // When the subscriber disposes, the listener is removed, which stops further
            // emissions.
            emitter.setCancellable { results.removeChangeListener(listener) }
            emitter.onNext(results)
        }
    }
}
