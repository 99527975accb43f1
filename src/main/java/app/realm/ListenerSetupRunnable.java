/*
 * Runs a callback and then schedules teardown of a list listener on the main thread. It posts a
 * ListenerRemovalRunnable that removes the listener and then closes the Realm.
 */
package app.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.Realm;
import io.realm.RealmList;

import kotlin.jvm.functions.Function0;

public final class ListenerSetupRunnable implements Runnable {
    public final Function0 callback;
    public final ListCollectionListenerAdapter listener;
    public final RealmList results;
    public final Realm realm;

    public ListenerSetupRunnable(Function0 function0, RealmList realmList, ListCollectionListenerAdapter listCollectionListenerAdapter, Realm realm) {
        this.callback = function0;
        this.results = realmList;
        this.listener = listCollectionListenerAdapter;
        this.realm = realm;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // If the callback throws, the post below never happens, so the listener stays attached and
        // the Realm stays open.
        this.callback.invoke();
        // Builds a new main-looper Handler each run. Removal happens later on the main thread, not
        // inside this run.
        new Handler(Looper.getMainLooper()).post(new ListenerRemovalRunnable(this.results, this.listener, this.realm));
    }
}
