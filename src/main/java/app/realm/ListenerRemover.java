package app.realm;

import io.realm.RealmObject;

public final class ListenerRemover implements Runnable {
    public final ObjectChangeListenerAdapter listener;
    public final RealmObject realm;

    public ListenerRemover(RealmObject realmObject, ObjectChangeListenerAdapter objectChangeListenerAdapter) {
        this.realm = realmObject;
        this.listener = objectChangeListenerAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only managed objects can hold listeners; the store refuses an unmanaged one.
        RealmObject.removeChangeListener(this.realm, this.listener);
    }
}
