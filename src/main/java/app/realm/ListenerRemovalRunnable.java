/*
 * Detaches a ListCollectionListenerAdapter from its RealmList and then closes the Realm.
 * ListenerSetupRunnable posts it to the main thread after its callback has run.
 */
package app.realm;

import io.realm.Realm;
import io.realm.RealmList;

public final class ListenerRemovalRunnable implements Runnable {
    public final RealmList results;
    public final ListCollectionListenerAdapter listener;
    public final Realm realm;

    public ListenerRemovalRunnable(RealmList realmList, ListCollectionListenerAdapter listCollectionListenerAdapter, Realm realm) {
        this.results = realmList;
        this.listener = listCollectionListenerAdapter;
        this.realm = realm;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // If the removal throws, this.realm is never closed.
        this.results.removeChangeListener(this.listener);
        // The Realm is closed only after the listener is removed, so the removal runs while the
        // Realm is still open.
        this.realm.close();
    }
}
