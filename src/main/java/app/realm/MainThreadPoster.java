/*
 * Defers removal of an object change listener to the main thread by posting a ListenerRemover
 * there. run itself returns at once without removing anything.
 */
package app.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.RealmObject;

public final class MainThreadPoster implements Runnable {
    public final ObjectChangeListenerAdapter listener;
    public final RealmObject realm;

    public MainThreadPoster(RealmObject realmObject, ObjectChangeListenerAdapter objectChangeListenerAdapter) {
        this.realm = realmObject;
        this.listener = objectChangeListenerAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        new Handler(Looper.getMainLooper()).post(new ListenerRemover(this.realm, this.listener));
    }
}
