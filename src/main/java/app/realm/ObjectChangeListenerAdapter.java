/*
 * Forwards change notifications for a single Realm object to an RxJava emitter. Each one wraps the
 * object and its change details in an ObjectChange.
 */
package app.realm;

import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.e1_2;
import io.realm.internal.OsObject;

import io.realm.rx.ObjectChange;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class ObjectChangeListenerAdapter implements e1_2 {
    public final ObservableEmitter subscriber;

    public ObjectChangeListenerAdapter(ObservableEmitter emitter) {
        this.subscriber = emitter;
    }

    @Override // io.realm.e1_2
    public final void a(RealmModel realmModel, OsObject.b bVar) {
        // The cast assumes the listener sits on a RealmObject subclass. Any other RealmModel would
        // throw ClassCastException here.
        RealmObject realmObject = (RealmObject) realmModel;
        ObservableEmitter subscriber = this.subscriber;
        // Changes that arrive after the subscriber disposes are silently dropped.
        if (!subscriber.isDisposed()) {
            subscriber.onNext(new ObjectChange<>(realmObject, bVar));
        }
    }
}
