/*
 * Bridges change notifications for a RealmList into an RxJava ObservableEmitter. Each callback
 * pairs the list with its change set in a CollectionChange and pushes it downstream.
 */
package app.realm;

import io.realm.RealmList;
import io.realm.internal.p_2;
import io.realm.l0_2;

import io.realm.rx.CollectionChange;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class ListCollectionListenerAdapter implements l0_2 {
    public final ObservableEmitter subscriber;

    public ListCollectionListenerAdapter(ObservableEmitter emitter) {
        this.subscriber = emitter;
    }

    @Override // io.realm.l0_2
    public final void a(Object obj, p_2 collectionChangeSet) {
        RealmList realmList = (RealmList) obj;
        ObservableEmitter subscriber = this.subscriber;
        // Notifications that arrive after the downstream subscriber has disposed are dropped
        // instead of emitted.
        if (!subscriber.isDisposed()) {
            subscriber.onNext(new CollectionChange<>(realmList, collectionChangeSet));
        }
    }
}
