/*
 * Bridges change notifications for RealmResults query results into an RxJava ObservableEmitter.
 * Each callback pairs the results with their change set in a CollectionChange before emitting it.
 */
package app.realm;

import io.realm.RealmResults;
import io.realm.internal.p_2;
import io.realm.l0_2;

import io.realm.rx.CollectionChange;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class ResultsListenerAdapter implements l0_2 {
    public final ObservableEmitter subscriber;

    public ResultsListenerAdapter(ObservableEmitter emitter) {
        this.subscriber = emitter;
    }

    @Override // io.realm.l0_2
    public final void a(Object obj, p_2 collectionChangeSet) {
        RealmResults realmResults = (RealmResults) obj;
        ObservableEmitter subscriber = this.subscriber;
        // Once downstream has disposed, later changes are discarded rather than emitted.
        if (!subscriber.isDisposed()) {
            subscriber.onNext(new CollectionChange<>(realmResults, collectionChangeSet));
        }
    }
}
