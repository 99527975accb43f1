package app.realm;

import io.realm.BaseRealm;
import io.realm.Realm;
import io.realm.RealmList;

import app.threading.RealmLooperGuard;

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
        RealmList<?> nonnullRealmList = this.results;
        ListCollectionListenerAdapter listener = this.listener;
        BaseRealm baseRealm = nonnullRealmList.o;
        // If these checks throw, the listener stays registered and this.realm is never closed.
        baseRealm.b();
        ((RealmLooperGuard) baseRealm.p.capabilities).assertNotificationsAllowed("Listeners cannot be used on current thread.");
        nonnullRealmList.i.b.L(nonnullRealmList, listener);
        // The Realm is closed only after the listener removal has returned.
        this.realm.close();
    }
}
