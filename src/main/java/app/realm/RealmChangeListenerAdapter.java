/*
 * Passes each Realm-wide change notification to a RealmStream Subscriber as the Realm itself.
 * Nothing is passed once the subscriber's disposable has been disposed.
 */
package app.realm;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import subscribers.RealmStream.Subscriber;

public final class RealmChangeListenerAdapter implements RealmChangeListener {
    public final Subscriber subscriber;

    public RealmChangeListenerAdapter(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override // io.realm.RealmChangeListener
    public final void onChange(Object obj) {
        Realm any = (Realm) obj;
        Subscriber subscriber = this.subscriber;
        // The check reads the subscriber's disposable field directly at the moment of each change.
        if (!subscriber.disposable.isDisposed()) {
            subscriber.onNext(any);
        }
    }
}
