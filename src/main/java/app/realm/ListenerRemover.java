package app.realm;

import io.realm.BaseRealm;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.log.RealmLog;

public final class ListenerRemover implements Runnable {
    public final ObjectChangeListenerAdapter listener;
    public final RealmObject realm;

    public ListenerRemover(RealmObject realmObject, ObjectChangeListenerAdapter objectChangeListenerAdapter) {
        this.realm = realmObject;
        this.listener = objectChangeListenerAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RealmObject realmObject = this.realm;
        ObjectChangeListenerAdapter listener = this.listener;
        // Only managed proxies can hold listeners. An unmanaged object falls through to the
        // IllegalArgumentException at the end.
        if (realmObject instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) realmObject;
            BaseRealm baseRealm = realmObjectProxy.X1().e;
            // A closed Realm only logs a warning here, and removal is still attempted afterwards.
            if (baseRealm.isClosed()) {
                RealmLog.c("Calling removeChangeListener on a closed Realm %s, make sure to close all listeners before closing the Realm.", baseRealm.i.c);
            }
            if (realmObjectProxy.X1().d != null) {
                realmObjectProxy.X1().d.removeListener(realmObjectProxy.X1().a, listener);
                return;
            } else {
                realmObjectProxy.X1().h.c(realmObjectProxy.X1().a, listener);
                return;
            }
        }
        throw new IllegalArgumentException("Cannot remove listener from this unmanaged RealmObject (created outside of Realm)");
    }
}
