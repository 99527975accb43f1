/*
 * A Runnable that detaches a RealmChangeListenerAdapter from a Realm's notifier. A closed Realm
 * does not stop the removal: the run logs a warning naming the Realm and then still calls
 * removeChangeListener.
 */
package app.realm;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.log.RealmLog;

public final class ChangeListenerRemover implements Runnable {
    public final RealmChangeListenerAdapter listener;
    public final Realm realm;

    public ChangeListenerRemover(Realm realm, RealmChangeListenerAdapter realmChangeListenerAdapter) {
        this.realm = realm;
        this.listener = realmChangeListenerAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RealmChangeListenerAdapter listener = this.listener;
        BaseRealm baseRealm = this.realm;
        if (baseRealm.isClosed()) {
            RealmLog.c("Calling removeChangeListener on a closed Realm %s, make sure to close all listeners before closing the Realm.", baseRealm.i.c);
        }
        // This runs whether or not the warning above was logged.
        baseRealm.p.realmNotifier.removeChangeListener(baseRealm, listener);
    }
}
